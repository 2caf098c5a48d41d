/*
 * Supplies the placeholder row for the node list, registering the empty-slot view type and its
 * layout and binding nothing, because the row carries no data.
 */
package derivative;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;

public class DerivativeEmptyProvider extends BaseNodeProvider {

	@Override
	public int getItemViewType() {
		return DerivativeItemProvider.TYPE_EMPTY;
	}

	@Override
	public int getLayoutId() {
		return R.layout.derivative_empty_layout;
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
	}
}
