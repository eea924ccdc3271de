/**
 * One-shot game setup. It chains the enemy spawner, the player ship, the explosion-layer marker
 * and the HUD one after another behind the ground layer. It records each slot as a layer marker,
 * resets score and power, and then destroys itself.
 */
class InitGame extends GameObject {
	public void run(){
		// Each object is inserted after the previous marker, so list order, and therefore draw
		// order, runs ground, enemies, ship, explosions, HUD.
		GameInfo.ObjectLevel[GameInfo.ENEMY] = GameInfo.addGameObject( new EnemyMaster() , GameInfo.ObjectLevel[GameInfo.GROUND] );
		GameInfo.ObjectLevel[GameInfo.MYSHIP] = GameInfo.addGameObject( new MyShip() , GameInfo.ObjectLevel[GameInfo.ENEMY] );
		GameInfo.ObjectLevel[GameInfo.EXPLOSION] = GameInfo.addGameObject( new DumyObject() , GameInfo.ObjectLevel[GameInfo.MYSHIP] );
		GameInfo.ObjectLevel[GameInfo.TOPLEVEL] = GameInfo.addGameObject( new Infomation() , GameInfo.ObjectLevel[GameInfo.EXPLOSION] );
		GameInfo.score = 0;
		GameInfo.power = GameInfo.STARTING_POWER;
		GameInfo.GObj[number].stat = ObjectInfo.DESTORY;
		//オブジェクト設定終了 次から通常処理へ
	}
}
