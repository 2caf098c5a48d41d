/*
 * Asks the user to confirm an add, de-duplicate or keep-duplicates operation between two word
 * sources, each shown as a cover image and name. newInstance puts every display value into the
 * arguments bundle and keeps the listener only in a field. onCreateView reads the bundle back,
 * picks the message text and icon by type, and loads both images through Fresco with a default
 * book placeholder. The cancel button notifies the listener and closes the dialog. The confirm
 * button only notifies, so closing is left to the listener. Every dismissal is also reported
 * through onDismiss.
 */
package com.zenritec.recite.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ScalingUtils.ScaleType;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.torlalin.enviornment.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

public class WordOperationTipDialog extends BaseDialog {

	@BindView(R.id.tv_message)
	public TextView mTvMessage;
	@BindView(R.id.tv_operationDesc)
	public TextView mTvOperationDesc;
	@BindView(R.id.iv_operate)
	public ImageView mIvOperate;
	@BindView(R.id.iv_wordFrom)
	public SimpleDraweeView mIvWordFrom;
	@BindView(R.id.tv_wordFrom)
	public TextView mTvWordFrom;
	@BindView(R.id.iv_wordTo)
	public SimpleDraweeView mIvWordTo;
	@BindView(R.id.tv_wordTo)
	public TextView mTvWordTo;
	@BindView(R.id.tv_leftBtn)
	public TextView mTvLeftBtn;
	@BindView(R.id.dividerLine2)
	public View mDividerLine2;
	@BindView(R.id.tv_rightBtn)
	public TextView mTvRightBtn;

	/**
	 * 单词操作类型
	 */
	public int type;
	/**
	 * 来源单词图片
	 */
	public String fromUrl;

	/**
	 * 来源单词文本
	 */
	public String fromName;

	/**
	 * 目标单词图片
	 */
	public String toUrl;

	/**
	 * 目标单词文本
	 */
	public String toName;

	/**
	 * 操作单词数量
	 */
	public int count;

	public BaseDialog.OnDialogActionListener callback;

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_word_operation_tip, container);
		// Binding must happen before any field below is touched, since each view field starts
		// null.
		ButterKnife.bind(this, view);
		// Without arguments every field keeps its default; type 0 matches no branch, so the
		// layout's own text and icon stay.
		Bundle bundle = getArguments();
		if (bundle != null) {
			type = bundle.getInt("type");
			// Bundle.getString with a default returns "" both for an absent key and for a key
			// stored with null, so a null name or url from newInstance becomes "".
			fromUrl = bundle.getString("fromUrl", "");
			fromName = bundle.getString("fromName", "");
			toUrl = bundle.getString("toUrl", "");
			toName = bundle.getString("toName", "");
			count = bundle.getInt("count");
			toName = StringUtils.normalize(toName);
			fromName = StringUtils.normalize(fromName);
		}

		// Only types 1, 2 and 4 change the texts and icon. For example, type 2 with toName "A" and
		// count 5 shows "A将剔除5单词". Any other type leaves the layout's defaults.
		if (type == 1) {
			mTvMessage.setText("您正在进行添加单词操作");
			mTvOperationDesc.setText(toName + "将新增"+count+"单词");
			mIvOperate.setImageResource(R.drawable.ic_word_exchange_add);
		} else if (type == 2) {
			mTvMessage.setText("您正在进行单词去重操作");
			mTvOperationDesc.setText(toName + "将剔除"+count+"单词");
			mIvOperate.setImageResource(R.drawable.ic_word_exchange_delete);
		} else if (type == 4) {
			mTvMessage.setText("您正在进行单词留重操作");
			mTvOperationDesc.setText(toName + "将剩余"+count+"单词");
			mIvOperate.setImageResource(R.drawable.ic_word_exchange_return);
		}

		// Each SimpleDraweeView gets a hierarchy from its own fresh builder, because a Fresco
		// hierarchy belongs to a single view. The book image covers both loading and load failure.
		GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(view.getContext().getResources());
		builder.setPlaceholderImage(R.drawable.book_img_default_book);
		builder.setFailureImage(R.drawable.book_img_default_book);
		ScaleType scaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;
		builder.setPlaceholderImageScaleType(scaleType);
		builder.setPlaceholderImageScaleType(scaleType);
		builder.setActualImageScaleType(scaleType);
		// actualMatrix null: the builder's default (this Fresco has no matrix setter)
		builder.setFailureImageScaleType(scaleType);
		mIvWordFrom.setHierarchy(builder.build());
		// The string is parsed as a URI, so an empty url leaves the placeholder showing.
		mIvWordFrom.setImageURI(fromUrl);

		builder = new GenericDraweeHierarchyBuilder(view.getContext().getResources());
		builder.setPlaceholderImage(R.drawable.book_img_default_book);
		builder.setFailureImage(R.drawable.book_img_default_book);
		scaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;
		builder.setPlaceholderImageScaleType(scaleType);
		builder.setActualImageScaleType(scaleType);
		// actualMatrix null: the builder's default (this Fresco has no matrix setter)
		builder.setFailureImageScaleType(scaleType);
		mIvWordTo.setHierarchy(builder.build());
		mIvWordTo.setImageURI(toUrl);

		mTvWordFrom.setText(fromName);
		mTvWordTo.setText(toName);

		// The button labels are set in code regardless of type.
		mTvLeftBtn.setText("取消");
		mTvRightBtn.setText("确定");

		return view;
	}

	/**
	 * 创建一个 WordOperationTipDialog
	 *
	 * @param type     操作类型
	 * @param count    操作单词数量
	 */
	public static WordOperationTipDialog newInstance(int type, int count, String fromUrl, String fromName,
                                                     String toUrl, String toName,
                                                     BaseDialog.OnDialogActionListener callback) {
		// The callback is kept only in this field, not in the bundle. A dialog recreated by the
		// system from its arguments therefore has none, which the null checks below tolerate.
		WordOperationTipDialog fragment = new WordOperationTipDialog();
		fragment.callback = callback;

		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("count", count);
		bundle.putString("fromUrl", fromUrl);
		bundle.putString("fromName", fromName);
		bundle.putString("toUrl", toUrl);
		bundle.putString("toName", toName);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// This runs on every dismissal, including the one that follows a cancel click.
		if (callback != null) {
			callback.onDismiss();
		}
	}

	@OnClick({R.id.tv_leftBtn, R.id.tv_rightBtn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_leftBtn:
				if (callback != null) {
					callback.onLeftClick(this);
				}
				// The listener hears onLeftClick first, and then onDismiss once the dialog closes.
				dismiss();
				break;
			case R.id.tv_rightBtn:
				if (callback != null) {
					callback.onRightClick(this);
				}
				// Confirm does not dismiss; the listener decides whether to close, for example
				// after the operation succeeds.
				break;
		}
	}
}
