// Stand-in for the DateUtils library: only its type is used.
package b4a.example;

public class dateutils {
}
