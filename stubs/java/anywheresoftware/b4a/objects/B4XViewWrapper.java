// Stand-in for the B4A runtime's B4XViewWrapper: only its XUI type is used, and only created.
package anywheresoftware.b4a.objects;

public class B4XViewWrapper {
	public static class XUI {
	}
}
