package app.brivanor;

/**
 * The promotion page's header row.
 */
public class SalePageHeaderItem implements CartItem {
}
