class GameObject extends GameInfo{
	/**
	 * Slot in GameInfo.GObj, set by addGameObject before init() runs.
	 */
	int number; //GameObjectの配列番号

	public void init() {} //初期化
	public void run(){} //処理
	public void destory(){} //終了時に呼ばれる
}
