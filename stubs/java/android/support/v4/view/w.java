package android.support.v4.view;

/**
 * Stands in for one of the support library's two nested-scrolling interfaces (obfuscated name w); nothing calls
 * its members, so it declares none.
 */
public interface w {
}
