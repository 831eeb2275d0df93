package app.brivanor;

/**
 * An item that a PromotionViewHolders.BindableViewHolder binds.
 */
public interface BindableItem {
}
