/*
 * Shows practice resources in a list dialog and reports the tapped one through a callback.
 * newInstance filters the caller's list, may append one extra entry whose id is outside the system
 * list, and stores the learn flow and callback. initView drops the "id_prepare" entry when opened
 * from dictation, fills the RecyclerView through ResourceAdapter and handles taps. A tapped
 * non-system entry opens the dictation source picker instead of calling back, and a system entry
 * with zero words is ignored. ResourceAdapter reads the dialog's selectedResource to mark the
 * current choice.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.navigation.ActivityLauncher;
import app.wordbook.PracticeResource;

import callback.ValueCallback2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ResourceSelectDialog extends BaseDialog {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecycler;
    @BindView(R.id.tv_title)
    public TextView mTextView;
    public ResourceAdapter adapter;
    public List<PracticeResource> resources;
    public PracticeResource selectedResource;

    public boolean isFromDictation;
    public static ResourceSelectDialog newInstance(List<PracticeResource> data, PracticeResource select,
                                                   int learnFlow, boolean isFromDictation, ValueCallback2<PracticeResource> callBack) {
        ResourceSelectDialog dialog = new ResourceSelectDialog();
        // Removes only the first entry whose id is outside the system list, and it removes it from
        // the caller's own list; breaking right after remove keeps the for-each loop from throwing
        // ConcurrentModificationException.
        for (PracticeResource gymPracticeResource:data) {
            if (!(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(gymPracticeResource.getResourceId()))) {
                data.remove(gymPracticeResource);
                break;
            }
        }
        // The copy is taken after the removal, so entries added to dialog.resources below do not
        // reach the caller's list.
        dialog.resources = new ArrayList<>(data);
        dialog.selectedResource = select;
        dialog.isFromDictation = isFromDictation;
        // An extra row is appended only when the filtered list has 0, 4 or 5 entries. Example:
        // with 5 system entries and a non-system select, select is appended unless an entry with
        // its id is already there, giving 6 rows.
        if (data.size() == 5 || data.size() == 0 || data.size() == 4) {
            if (select != null && !GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(select.getResourceId())) {
                boolean needAdd = true;
                for (int i = 0; i <= data.size() - 1; i++) {
                    if (Objects.equals(data.get(i).getResourceId(), select.getResourceId())){
                        needAdd = false;
                    }
                }
                if (needAdd) {
                    dialog.resources.add(select);
                }
            } else {
                // A blank resource is appended when select is null or is a system entry; if its
                // default id is outside the system list, it is drawn and handled as the
                // picker-prompt row.
                PracticeResource gymPracticeResource = new PracticeResource();
                dialog.resources.add(gymPracticeResource);
            }
        }
        dialog.learnFlow = learnFlow;
        dialog.callBack = callBack;
        return dialog;
    }

    public ValueCallback2<PracticeResource> callBack;
    public int learnFlow;


    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_resource_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        // The null check comes first, so entries without an id are kept and equals is never called
        // on null.
        resources.removeIf(gymPracticeResource ->
                gymPracticeResource.getResourceId() != null &&
                        gymPracticeResource.getResourceId().equals("id_prepare") && isFromDictation);
        mRecycler.setLayoutManager(new LinearLayoutManager(mRecycler.getContext()));
        mRecycler.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.color_divider),
                ScreenUtils2.dp2px(1.0F),
                ScreenUtils2.dp2px(20.0F),
                ScreenUtils2.dp2px(20.0F)
        ));
        adapter = new ResourceAdapter(resources);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores positions outside the current data, such as a click that arrives after
                // the list has changed.
                if(position < 0|| position >= ResourceSelectDialog.this.adapter.getData().size()) {
                    return;
                }
                // Non-system rows open the source picker with this dialog's learnFlow and
                // isFromDictation; the callback is skipped, but the dialog is still dismissed
                // below.
                if (!(GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(ResourceSelectDialog.this.adapter.getItem(position).getResourceId()))) {
                    ActivityLauncher.openSourceSelectDictation(getContext(), "practice",
                            learnFlow, isFromDictation);
                } else if(ResourceSelectDialog.this.adapter.getItem(position).getSourceWordCount() ==0) {
                        return;
                } else if (callBack != null) {
                    callBack.accept(ResourceSelectDialog.this.adapter.getItem(position));
                    // Clearing the callback makes it fire at most once, even if a second tap lands
                    // before the dismissal finishes.
                    callBack = null;
                }
                dismissSelf();
            }
        });
    }

    public class ResourceAdapter extends BaseQuickAdapter<PracticeResource, BaseViewHolder> {

        public ResourceAdapter(@Nullable List<PracticeResource> data) {
            super(R.layout.layout_item_resource_select, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PracticeResource item) {
            TextView textView = helper.getView(R.id.tv_name);
            ImageView imageView = helper.getView(R.id.iv_select);
            // Any row whose id is outside the system list shows a fixed prompt; system rows show
            // name and word count joined by "·", for example a name followed by "·120".
            if (!GymPracticeResourceDaoProxy.Companion.getSYSTEM_LIST().contains(item.getResourceId())) {
                textView.setText("选择词书/单词本练习");
                textView.setAlpha(1f);
            } else {
                textView.setText(item.getName() + "·" + item.getSourceWordCount());
                if (item.getSourceWordCount() == 0) {
                    textView.setAlpha(0.3f);
                }else{
                    textView.setAlpha(1f);
                }
            }
            // This compares identity, so only the exact object passed as select gets the check
            // mark; a different object with the same id does not.
            if (selectedResource == item) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);

            }
        }
    }
}
