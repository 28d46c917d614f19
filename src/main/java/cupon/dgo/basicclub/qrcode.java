/*
 * Declares qrcode as a public class with no fields or methods.
 */
package cupon.dgo.basicclub;

public class qrcode {
}
