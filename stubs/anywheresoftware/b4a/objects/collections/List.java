// Stands in for the b4a runtime's List.
package anywheresoftware.b4a.objects.collections;

public class List {
	/**
	 * Stays null until Initialize, so other calls throw NullPointerException where b4a reports an
	 * uninitialized object.
	 */
	private java.util.ArrayList<Object> list;

	public void Initialize() {
		list = new java.util.ArrayList<>();
	}
	public void Add(Object item) {
		list.add(item);
	}
	public Object Get(int index) {
		return list.get(index);
	}
	public int getSize() {
		return list.size();
	}
}
