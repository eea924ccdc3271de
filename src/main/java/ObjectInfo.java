/**
 * A per-slot record holding a status code, previous and next indices, and a game object.
 */
class ObjectInfo {
	public static final int DESTORY=-1;
	public static final int SLEEP=0;
	public static final int ACTIVE=1;
	int previous;
	int next;
	int stat;
	GameObject obj;
}
