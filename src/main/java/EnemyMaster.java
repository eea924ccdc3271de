/**
 * Spawner that adds an EnemyShip1 every 29th frame at a random column, 32 cells above the grid,
 * directly after the enemy-layer marker.
 */
class EnemyMaster extends GameObject {
	public EnemyMaster(){
	}
	int timer = 0 ;
	public void run(){
		if(timer++ < 28) return;
		timer = 0;
		int tx = (int)(Math.random ()*GameInfo.sWinX*1);
		GameInfo.addGameObject( new EnemyShip1( tx ,-32 ) , GameInfo.ObjectLevel[GameInfo.ENEMY] );
	}

}
