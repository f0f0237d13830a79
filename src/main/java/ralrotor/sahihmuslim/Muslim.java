/*
 * Declares Muslim, a public class with no members.
 */
package ralrotor.sahihmuslim;

public class Muslim {
	
}
