/**
 * Placeholder object that puts its own slot to sleep on its first run and keeps its place in the
 * list.
 */
class DumyObject extends GameObject {
	public void run(){
		//以後は何もしない状態にする
		GameInfo.GObj[number].stat = ObjectInfo.SLEEP;
	}

}
