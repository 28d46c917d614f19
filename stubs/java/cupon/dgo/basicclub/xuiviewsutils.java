// Stand-in for the XUI Views library's utilities module, compiled into the app's package: only its type is used.
package cupon.dgo.basicclub;

public class xuiviewsutils {
}
