/*
 * Callback that an adapter calls with the object of a tapped list item.
 */
package belreno.feat.com.cocbase.listen;

public interface OnClickRecycler {
    void onClickItemRcl(Object object);
}
