package app.brivanor;

/**
 * A page with its own toolbar menu: BaseFragment, under the name the cart presenters use.
 */
public abstract class MenuFragment extends BaseFragment {
}
