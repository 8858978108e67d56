/*
 * Declares an empty class with no fields or methods.
 */
package cn.com.brinevik.mbank.image;

public final class LastModifiedHelper {
}
