/*
 * Renders ordinary tree-node rows in a node-based list by handing each node to a custom item view.
 * The provider holds the dark-mode flag, highlight flag and text listener and forwards them on
 * every bind.
 */
package derivative;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.DerivativeItemView;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class DerivativeItemProvider extends BaseNodeProvider {
	/**
	 * View-type ids shared with the other providers. DerivativeEmptyProvider returns TYPE_EMPTY,
	 * so these values must stay distinct.
	 */
	public static final int TYPE_NODE = 1;//普通树节点
	public static final int TYPE_EMPTY = 2;//无意义占位subNode
	public static final int TYPE_HEADER = 3;
	public static final int TYPE_FOOTER = 4;

	/**
	 * Converted from dp once, when the class loads.
	 */
	public static final int SMALL_PADDING = ScreenUtils2.dp2px(4.0F);
	public static final int LARGE_PADDING = ScreenUtils2.dp2px(16.0F);
	public boolean forceDark;
	public boolean highlight;
	public WMTextListener textListener;
	public String from;

	public DerivativeItemProvider(boolean forceDark, String from) {
		this.forceDark = forceDark;
		this.from = from;
	}

	@Override
	public int getItemViewType() {
		return TYPE_NODE;
	}

	@Override
	public int getLayoutId() {
		return R.layout.derivative_node_layout;
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, BaseNode baseNode) {
		DerivativeItemView itemView = helper.findView(R.id.cl_derivative_item_container);
		// highlight and textListener are read at bind time, so their setters only assign a field;
		// rows already on screen keep the old values until they are bound again.
		itemView.bindData(baseNode, forceDark, textListener, highlight);
	}


	public void setHighlight(boolean highlight) {
		this.highlight = highlight;
	}

	public void setTextListener(WMTextListener textListener) {
		this.textListener = textListener;
	}
}
