/*
 * Shows an expandable list of saved web pages, made of a recommended group fetched from a remote
 * API and a history group read from a local repository. Outside single-activity mode it also
 * offers a URL input box that opens what the user types. initData, and onHiddenChanged when the
 * fragment is shown again, load either history alone or recommendations. loadRecommend's doFinally
 * chains into loadHistory, so history is re-read once the request terminates. Both loaders end in
 * refreshList, which rebuilds the parallel groupInfos and childLists lists the adapter draws from
 * and that click, rename and delete handlers index by group and child position. Database work runs
 * through RxSchedulers.ioToMain, and every repository call except the network one is bound to the
 * fragment lifecycle.
 */
package com.zenritec.recite.ui.helper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.helper.widget.CountableEditText;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ImageUrlUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.CustomDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.api.ApiHolder;

import java.util.ArrayList;
import java.util.List;

import app.db.cache.WebInfo;
import app.db.cache.WebInfoRepository;

import io.reactivex.functions.Consumer;

import app.base2.ApiResponse;

import app.ui.urls.UrlListAdapter;

import app.learn3.CategoryGroup;

import app.navigation.ActivityLauncher;

import app.analytics.TrackingHelper;

import app.storage.DisposingObserver;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

import menu.MenuItem;

public class UrlHelperSearchHistoryFragment extends BaseFragment {
    public static final String TAG = "UrlHelperSearchHistoryFragment";
    /**
     * Parallel lists: groupInfos.get(i) describes the group whose rows are childLists.get(i), so
     * both must be cleared and appended together, as refreshList does.
     */
    public List<CategoryGroup> groupInfos = new ArrayList<>();
    public List<List<WebInfo>> childLists = new ArrayList<>();
    /**
     * Null until the first successful load; childLists holds these same list objects, not copies,
     * so changing them changes what the adapter shows.
     */
    public List<WebInfo> historyList;
    public List<WebInfo> recommendList;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.ll_edit_layout)
    public LinearLayout mEditLayout;
    @BindView(R.id.expandable_list_view)
    public ExpandableListView mExpandableListView;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    @BindView(R.id.space_view)
    public View mSpaceView;
    @BindView(R.id.et_url)
    public EditText mUlrEditText;

    public UrlListAdapter adapter;
    /**
     * True means history only, with no input row and no recommend group; it is overwritten from
     * the fragment arguments in initView.
     */
    public boolean singleActivity = false;
    public CountableEditText renameEditText;
    public CustomDialog renameDialog;
    /**
     * Read from the "from_browser" argument with default false; newInstance never sets that key,
     * so it is true only if a caller adds it. When true, the keyboard is not raised automatically.
     */
    public boolean fromBrowser;

    /**
     * Stores only the "single_activity" flag; fromBrowser stays false unless the caller puts
     * "from_browser" into the arguments itself.
     */
    public static UrlHelperSearchHistoryFragment newInstance(boolean singleActivity) {
        UrlHelperSearchHistoryFragment fragment = new UrlHelperSearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("single_activity", singleActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_url_helper_history;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Arguments must be read first, because the title choice and setupEditListeners both
        // branch on singleActivity.
        LogUtil.debug("____ History initView");
        if (getArguments() != null) {
            singleActivity = getArguments().getBoolean("single_activity");
            fromBrowser = getArguments().getBoolean("from_browser", false);
        }
        if (singleActivity) {
            titleBar.setTitle(ResourceUtils.getString2(R.string.web_helper_history));
        } else {
            titleBar.setTitle(ResourceUtils.getString2(R.string.web_helper_title));
        }
        titleBar.setLeftImageClickListener(this::onBackClick);

        setupEditListeners();
        mStatusLayout.setEmptyString("暂无数据");
        adapter = new UrlListAdapter();
        mExpandableListView.setAdapter(adapter);
        // Consume group clicks so the groups never collapse
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        adapter.setHideGroups(singleActivity);
        adapter.setItemClickListener(new UrlListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int groupPosition, int childPosition) {
                // One listener serves both the row's overflow button and the row itself; the
                // clicked view's id decides which action runs.
                int viewId = view.getId();
                if (viewId == R.id.img_more) {
                    showPopupMenu(view, groupPosition, childPosition);
                } else if (viewId == R.id.item_root) {
                    // Two hosts are handled: inside UrlHelperActivity the URL opens in place,
                    // while from UrlHelperHistoryActivity a new URL helper screen is launched.
                    // With any other host nothing opens, but the tracking event below still fires.
                    if (getActivity() instanceof UrlHelperActivity) {
                        KeyboardUtils.hideKeyboard(mUlrEditText);
                        String s = childLists.get(groupPosition).get(childPosition).getWebUrl();
                        ((UrlHelperActivity) getActivity()).openUrl(s);
                    } else if (getActivity() instanceof UrlHelperHistoryActivity) {
                        KeyboardUtils.hideKeyboard(mUlrEditText);
                        String s = childLists.get(groupPosition).get(childPosition).getWebUrl();
                        ActivityLauncher.openUrlHelper(getContext(), s, false);
                    }
                    // The event name follows the clicked group's isRecommend flag, which
                    // refreshList sets true only for the recommend group.
                    if (groupInfos.get(groupPosition).isRecommend()) {
                        TrackingHelper.uploadEvent3("read_machine_edit_recommend_china_daily_click");
                    } else {
                        TrackingHelper.uploadEvent3("read_machine_edit_history_list_click");
                    }
                }
            }
        });
        // Raises the keyboard on the input, unless arguments say the fragment came from the
        // browser.
        if (!fromBrowser) {
            KeyboardUtils.showKeyboard(mUlrEditText);
        }
    }

    public final void showPopupMenu(View view, int groupPosition, int childPosition) {
        List<MenuItem> menuItems = buildMenuItems(groupPosition, childPosition);
        CommonPopupWindow menuWindow = new CommonPopupWindow();
        // The popup's vertical offset is 10dp, converted to pixels for the current screen density.
        menuWindow.showPopup(view, menuItems, false, 1, ScreenUtils2.dp2px(10.0F));
    }

    @Override
    public void initData() {
        super.initData();
        // Single-activity mode loads history only; otherwise loadRecommend runs, and its doFinally
        // then loads history as well.
        if (singleActivity) {
            loadHistory();
        } else {
            loadRecommend();
        }

    }

    @OnClick({R.id.iv_clear_url})
    public void onClickView(View v) {
        // Wired through the view binding's clearUrlView. Clearing the text also fires the text
        // watcher, which shrinks the font back to 14sp when the watcher is attached.
        int viewId = v.getId();
        if (viewId == R.id.iv_clear_url) {
            mUlrEditText.setText("");
            TrackingHelper.uploadEvent3("read_machine_link_edit_cross_click");
        }

    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Each menu item's lambda captures the positions of the row whose menu was opened, and rename
     * and delete look the row up again by those positions.
     */
    public final List<MenuItem> buildMenuItems(final int groupPosition, final int childPosition) {
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(R.drawable.add_read_resource_edit, "重命名", 14, R.color.color_text_title_main, v -> {
            onRenameClick(groupPosition, childPosition, v);
        }));
        list.add(new MenuItem(R.drawable.add_read_resource_delete, "删除", 14, R.color.color_text_title_main, v -> onDeleteClick(groupPosition, childPosition, v)));
        return list;
    }

    public final void refreshList() {
        // Rebuilt from scratch on each call: the recommend group (if any) is added first, so with
        // both groups present recommend is index 0 and history index 1.
        groupInfos.clear();
        childLists.clear();
        if (!singleActivity) {
            // Example: three recommended pages and an empty history give exactly one group, the
            // recommend group at index 0.
            if (recommendList != null && recommendList.size() > 0) {
                CategoryGroup categoryGroup = new CategoryGroup();
                categoryGroup.setGroupName(LearnApp.getContext().getResources().getString(R.string.url_helper_recommend));
                // Reads the expansion state of the current group 0 before setData replaces the
                // data, so the new recommend group keeps that flag.
                if (mExpandableListView.isGroupExpanded(0)) {
                    categoryGroup.setExpandable(true);
                } else {
                    categoryGroup.setExpandable(false);
                }
                categoryGroup.setRecommend(true);
                groupInfos.add(categoryGroup);
                childLists.add(recommendList);
            }
        }

        if (historyList != null && historyList.size() > 0) {
            CategoryGroup categoryGroup = new CategoryGroup();
            categoryGroup.setGroupName(LearnApp.getContext().getResources().getString(R.string.url_helper_history));
            categoryGroup.setExpandable(true);
            categoryGroup.setRecommend(false);
            groupInfos.add(categoryGroup);
            childLists.add(historyList);
        }

        // The empty state is shown only in single-activity mode. Otherwise setData runs even with
        // zero groups, which hands the adapter empty lists.
        if (singleActivity && groupInfos.size() == 0) {
            mStatusLayout.showEmpty();
        } else {
            adapter.setData(groupInfos, childLists);
            expandGroups();
        }
    }

    /**
     * Reads every stored entry on an io thread and delivers it on the main thread. The error
     * consumer does nothing, so on failure the list keeps its previous contents.
     */
    public final void loadHistory() {
        Observable.create(new ObservableOnSubscribe<List<WebInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WebInfo>> emitter) throws Exception {
                List<WebInfo> infos = WebInfoRepository.findAllInfos();
                emitter.onNext(infos);
                emitter.onComplete();
            }
        }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new Consumer<List<WebInfo>>() {
            @Override
            public void accept(List<WebInfo> helperWebInfos) throws Exception {
                // Created lazily, then cleared and refilled, so the same list object is reused
                // across loads.
                if (historyList == null) {
                    historyList = new ArrayList<>();
                }
                historyList.clear();
                historyList.addAll(helperWebInfos);
                refreshList();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Shows a loading dialog on subscribe. doFinally hides it and calls loadHistory, and
     * refreshList runs only from there, so fetched recommendations appear once history has also
     * been read.
     */
    public final void loadRecommend() {
        ApiHolder.getReadApi().getHelperUrlRecommendList()
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> {
                    hiddenLoadingDialog();
                    loadHistory();
                })
                .subscribe(new DisposingObserver<ApiResponse<ArrayList<WebInfo>>>() {
                    @Override
                    public void onNext(ApiResponse<ArrayList<WebInfo>> response) {
                        // Only an OK response with a non-empty list replaces recommendList; an
                        // empty or failed response leaves the previous recommendations in place.
                        if (response != null && response.isStatusOK()) {
                            if (response.getData() != null && response.getData() != null && response.getData().size() > 0) {
                                if (recommendList == null) {
                                    recommendList = new ArrayList<>();
                                }
                                recommendList.clear();
                                recommendList.addAll(response.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again. Only outside single-activity mode
        // is the keyboard raised, and then only if the browser flag is off.
        if (!hidden) {
            if (singleActivity) {
                loadHistory();
            } else {
                if (!fromBrowser) {
                    KeyboardUtils.showKeyboard(mUlrEditText);
                }
                loadRecommend();
            }
        }
    }


    public final void setupEditListeners() {
        // In single-activity mode the input row and spacer are hidden and no input listeners are
        // attached.
        if (singleActivity) {
            mSpaceView.setVisibility(View.GONE);
            mEditLayout.setVisibility(View.GONE);
        } else {
            // Makes the soft keyboard's action key a "send" key, which the listener below handles.
            mUlrEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
            mUlrEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Accepts the send or done IME action, or a hardware Enter key-down event;
                    // empty input does nothing.
                    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && KeyEvent.ACTION_DOWN == event.getAction())) {
                        String s = "";
                        if (!TextUtils.isEmpty(mUlrEditText.getText())) {
                            s = mUlrEditText.getText().toString();
                        }
                        if (!TextUtils.isEmpty(s)) {
                            if (ImageUrlUtils.isValidUrl(s)) {
                                if (!s.startsWith("http://") && !s.startsWith("https://")) {
                                    s = "http://" + s;
                                }
                                if (getActivity() != null) {
                                    ((UrlHelperActivity) getActivity()).openUrl(s);
                                }
                                KeyboardUtils.hideKeyboard(mUlrEditText);
                            } else {
                                ToastHelper.showSafely(getString(R.string.url_parse_input_error));
                            }
                        }
                    }
                    // Returns false on every path, so the action is never marked as consumed.
                    return false;
                }
            });

            mUlrEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text size is 14sp while the field is empty and 16sp once it holds any
                    // character.
                    if (mUlrEditText != null && mUlrEditText.getText() != null) {
                        if (s.length() == 0) {
                            mUlrEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        } else {
                            mUlrEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    public void setEditTextContent(String extraText) {
        LogUtil.debug("______ setEditTextContent");
        // The field is null before binding or after unbind, and then the call is ignored; setting
        // the text also triggers the text watcher.
        if (mUlrEditText == null) {
            return;
        }
        mUlrEditText.setText(extraText);
    }

    /**
     * Captures the WebInfo object itself, not its positions, for the confirm handler. The dialog
     * is not cancelable and does not close on button clicks, so it stays open until a rename
     * succeeds or cancel is pressed.
     */
    public final void showRenameDialog(final int groupPosition, final int childPosition) {
        final WebInfo webInfo = childLists.get(groupPosition).get(childPosition);
        renameEditText = new CountableEditText(getContext());
        renameEditText.setEditTextContent(webInfo.getWebName());
        renameDialog = new CustomDialog.CustomDialogBuilder()
                .setTitle(getString(R.string.read_resource_rename))
                .setCustomView(renameEditText)
                .setCancelable(false)
                .setOnClickDismiss(false)
                .setOnNegative(this::onRenameCancel)
                .setOnPositive(() -> onRenameConfirm(webInfo))
                .build();
        renameDialog.show(getFragmentManager());
        renameEditText.showKeyboard();
        // Closes any swipe menu left open on a list row.
        SwipeMenuLayout.closeOpenedMenu();

    }


    private void onRenameClick(int groupPosition, int childPosition, View v) {
        showRenameDialog(groupPosition, childPosition);
        TrackingHelper.uploadEvent3("read_machine_link_list_rename_click");

    }

    private void onRenameConfirm(WebInfo webInfo) {
        // Reads the dialog field's text at the moment confirm is pressed.
        String newName = renameEditText.getEditTextValue();
        renameItem(webInfo, newName);
    }

    private void onRenameCancel() {
        // The keyboard is hidden before dismissing, since the dialog does not close itself on a
        // button click.
        renameEditText.hideKeyboard();
        renameDialog.dismissSelf();
    }

    public final void renameItem(WebInfo webInfo, String newName) {
        // Null, empty or whitespace-only names show a warning and keep the dialog open; otherwise
        // the trimmed name is used, so "  News " becomes "News".
        if (TextUtils.isEmpty(newName) || TextUtils.isEmpty(newName.trim())) {
            renameEditText.setWarningText(LearnApp.getContext().getResources().getString(R.string.web_view_name_null));
            return;
        }
        String name = newName.trim();
        saveRename(webInfo, name);
    }

    /**
     * Looks the new name up on an io thread and emits 1 if a stored entry already has it, 0 if
     * not. On 1 a warning is shown and the dialog stays open. On 0 the name is written onto the
     * same object the list displays, then it is saved and the dialog closed.
     */
    public final void saveRename(final WebInfo webInfo, final String newName) {
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        WebInfo webInfo = WebInfoRepository.findByName(newName);
                        if (webInfo == null) {
                            emitter.onNext(0);
                        } else {
                            emitter.onNext(1);
                        }
                        emitter.onComplete();
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer int1) throws Exception {
                        if (int1 == 1) {
                            renameEditText.setWarningText(LearnApp.getContext().getResources().getString(R.string.web_view_name_exist));
                        } else {
                            // Changes the object held in historyList or recommendList directly, so
                            // the row shows the new name once the adapter is notified.
                            webInfo.setWebName(newName);
                            addHistoryItem(webInfo);
                            if (renameEditText != null) {
                                renameEditText.hideKeyboard();
                            }
                            if (renameDialog != null) {
                                renameDialog.dismissSelf();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Passes the renamed object to insertInfo on an io thread; the returned row id is ignored.
     * Afterwards the adapter is only notified, and the lists are not reloaded.
     */
    public final void addHistoryItem(final WebInfo history) {
        Observable
                .create(new ObservableOnSubscribe<Long>() {
                    @Override
                    public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                        Long rowId = WebInfoRepository.insertInfo(history);
                        emitter.onNext(rowId);
                        emitter.onComplete();
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long data) throws Exception {
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    private void onDeleteClick(int groupPosition, int childPosition, View v) {
        deleteItem(groupPosition, childPosition);

    }


    /**
     * Capturing the list and item here lets the later removal target this exact object, even if
     * positions shift before the delete completes.
     */
    public final void deleteItem(final int groupPosition, final int childPosition) {
        final List<WebInfo> group = childLists.get(groupPosition);
        final WebInfo target = group.get(childPosition);
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        // The row is resolved on the main thread before the delete is scheduled.
                        int n = WebInfoRepository.deleteInfo(target);
                        // The deleted-row count is emitted, but the UI below removes the item
                        // whatever its value.
                        emitter.onNext(n);
                        emitter.onComplete();
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Runs on the main thread after the delete, closing the swiped row's menu
                        // before the list is rebuilt.
                        SwipeMenuLayout.closeOpenedMenu();
                        // This shrinks historyList or recommendList, because group is one of
                        // those same list objects.
                        group.remove(target);
                        // refreshList drops a group whose list is now empty and shows the empty
                        // state if, in single-activity mode, nothing remains.
                        refreshList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Expands according to the group count: with two, both are expanded; with one, that group is
     * expanded and marked expandable. refreshList never builds more than two groups.
     */
    public final void expandGroups() {
        if (groupInfos.size() == 2) {
            mExpandableListView.expandGroup(0);
            mExpandableListView.expandGroup(1);
        } else if (groupInfos.size() == 1) {
            mExpandableListView.expandGroup(0);
            groupInfos.get(0).setExpandable(true);
        }
    }

}
