/*
 * Runs publico._process_globals at most once, rethrowing any exception as a RuntimeException.
 */
package cupon.dgo.basicclub;

/** Runs the process globals of every module once per process; publico, the launcher, calls it. */
public class main {
static boolean processGlobalsRun = false;

public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        // The flag is set before the call, so a call that throws is never retried.
        main.processGlobalsRun = true;
        try {
            publico._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
}
