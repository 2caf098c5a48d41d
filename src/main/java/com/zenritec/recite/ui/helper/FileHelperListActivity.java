/*
 * Shows the user's reading-aid files in a paged, pull-to-refresh list and lets them rename,
 * delete, filter and open entries. It also starts new uploads from a row of source tabs. Pages
 * come from the read API in loadFiles and build up in helperInfos, which the adapter, the row
 * menus and the status poller all read by position or by object. After each non-empty load, a
 * runnable polls the parse status of unfinished files every five seconds, updating those entries
 * in place and redrawing visible rows. Upload tabs first pass checkUploadAllowed, which uses the
 * quota that fetchVipLimit loads on every resume, then check permissions before launching the
 * text, document, web or photo flow.
 */
package com.zenritec.recite.ui.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pwrd.baseadapter.OnItemChildClickListener;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.HelperFileChecker;
import com.zenritec.recite.ui.helper.adapter.ReadHelperListAdapter;
import com.zenritec.recite.ui.helper.adapter.ReadHelperTabAdapter;
import com.zenritec.recite.ui.helper.snaprec.PhotoCropActivity;
import com.zenritec.recite.ui.helper.widget.CountableEditText;
import com.zenritec.recite.ui.helper.widget.ReadHelperTitleView;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.RHVipDialog;
import com.zenritec.recite.widget.dialog.common.CustomDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.StringUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.api.ApiHolder;

import app.refresh.RefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.db.cache.FileInfo;
import app.db.cache.FileInfoRepository;

import app.base2.ApiResponse;

import app.base2.BaseModel;

import permission2.PermissionHelper;

import app.learn3.HelperVipResponse;
import app.learn3.ReadHelperItem;

import menu.MenuItem;

import app.analytics.TrackingHelper;

import app.navigation.ActivityLauncher;

import app.storage.DisposingObserver;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

/**
 * The activity is also the default permission listener, which initData registers before any tab
 * can ask for permissions.
 */
public class FileHelperListActivity
        extends BaseActivity
        implements PermissionHelper.PermissionListener {
    public static final String TAG = "FileHelperListActivity";
    /**
     * Source-type codes: tab clicks compare ReadHelperItem.getType() against the first four, pass
     * the matching code to openAddReadResource and copy it into readState.
     */
    public static final int TYPE_TEXT=1;
    public static final int TYPE_DOCUMENT=2;
    public static final int TYPE_WEB=3;
    public static final int TYPE_PHOTO=4;
    /**
     * Same value as the parse-failed file status checked in the row click handler and in
     * pollFileStatus.
     */
    public static final int STATUS_PARSE_FAILED=5;

    @BindView(R.id.rv_add_resource_tab)
    public RecyclerView addResourceTabRecyclerView;

    @BindView(R.id.spring_view)
    public FixedSpringView mSpringView;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * setData feeds this wrapper the list, but change notifications go through
     * getHeaderAndFooterAdapter(), because that is the adapter actually set on mRecyclerView.
     */
    public ReadHelperListAdapter helperListAdapter;

    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    @BindView(R.id.title_bar)
    public ReadHelperTitleView readHelperTitleView;

    @BindView(R.id.img_filter)
    public ImageView imgFilter;

    public CustomDialog tipsDialog;

    /**
     * The rename dialog and its input are rebuilt on every showRenameDialog call; renameFile
     * writes validation and server errors into renameEditText, so it must point at the dialog
     * currently on screen.
     */
    public CustomDialog renameDialog;
    public CountableEditText renameEditText;

    /**
     * Launcher for PhotoCropActivity; AndroidX requires it to be registered before the activity is
     * started, so initData creates it and the photo tab only launches it.
     */
    public ActivityResultLauncher<Intent> photoCropLauncher;

    @BindView(R.id.img_add_read_resource_title)
    public ImageView resourceTitleImageView;

    @BindView(R.id.img_read_history)
    public ImageView resourceHistoryImageView;
    /**
     * Last user action: a tab click stores that tab's type (1 to 4) and opening a list row stores
     * 5; onResume skips the list reload only while the value is 5, so the pages already loaded
     * stay as they are when returning from a file.
     */
    public int readState = 0;

    @BindView(R.id.tv_vip_tip)
    public TextView tvVipTip;
    /**
     * Upload quota from fetchVipLimit; it is null until the first OK response and is reset to null
     * on error, and checkUploadAllowed treats null as allowed.
     */
    public HelperVipResponse helperLimit;

    /**
     * These default callbacks do nothing, so granting storage from the document tab does not open
     * the picker by itself; the tab has to be tapped again.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onGranted(List<String> permissions) {

    }

    /**
     * Loaded files in display order; loadFiles appends pages here and uses its size as the next
     * offset, while rename, delete, open and polling find entries in it by position or by object.
     */
    public List<FileInfo> helperInfos = new ArrayList<>();

    /**
     * Scratch state for one status poll, cleared at the start of every pollFileStatus call;
     * infoById maps the ids sent to the server back to the live entries in helperInfos, so
     * responses update those same objects.
     */
    public List<String> pendingIds = new ArrayList<>();
    public Map<String, FileInfo> infoById = new HashMap<>();

    /**
     * Page size for refresh and load-more requests; deleteItem passes 1 instead to pull in a
     * single replacement entry.
     */
    public int pageSize=10;
    /**
     * Request code that onActivityResult matches for the document picker.
     */
    public int REQUEST_PICK_FILE=1;
    /**
     * Type filter sent as "type" with every list request: 0 for all files, 2 for TXT and 3 for
     * PDF, as set by the filter menu handlers.
     */
    public int filterType=0;


    /**
     * Result handler for the photo crop screen; it only logs the returned "image_uri" extra, and
     * because it is static the method reference passed in initData captures no activity instance.
     */
    public static void onPhotoResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri uri = result.getData().getParcelableExtra("image_uri");
            if (uri != null) {
                LogUtil.debug("uri: " + uri);
            }
        }
    }

    /**
     * Reloads from offset zero with the current filter, replacing the whole list; filter changes
     * use it.
     */
    public final void reloadFiles(){
        loadFiles(true,pageSize);
    }


    /**
     * Called from the row popup with the position that was captured when the menu was built.
     */
    private void onRenameClicked(int position, View view) {
        showRenameDialog(position);

        TrackingHelper.uploadEvent3("read_machine_list_rename_click");
        TrackingHelper.uploadEvent3("document_rename_click");
    }

    private void onDeleteClicked(int position, View view) {
        deleteItem(position);
        TrackingHelper.uploadEvent3("read_machine_t_list_delete_click");
        TrackingHelper.uploadEvent3("document_delete_click");
    }

    /**
     * Each filter handler sets filterType before reloading, because loadFiles reads the field when
     * it builds the request.
     */
    private void onAllFilterClicked(View view) {
        filterType=0;
        reloadFiles();
    }

    private void onPdfFilterClicked(View view) {
        filterType=3;
        reloadFiles();
    }

    private void onTxtFilterClicked(View view) {
        filterType=2;
        reloadFiles();
    }

    /**
     * Cancel path; the dialog is built not to dismiss on button clicks, so the keyboard is hidden
     * and the dialog closed here by hand.
     */
    private void dismissRenameDialog(){
        renameEditText.hideKeyboard();
        renameDialog.dismissSelf();
    }

    /**
     * Reads the input at click time, not when the dialog was built.
     */
    private void submitRename(FileInfo info){
        renameFile(info, this.renameEditText.getEditTextValue());
    }

    /**
     * Out-of-range positions return without showing anything. The field is prefilled with the name
     * up to its last dot, e.g. "report.pdf" shows "report", while "notes" with no dot is shown
     * whole. After a rename, the file code is whatever the server returns, not this trimmed text.
     */
    public final void showRenameDialog(int position) {
        if (this.helperInfos == null || position >= this.helperInfos.size()) {
            return;
        }
        FileInfo info = this.helperInfos.get(position);
        this.renameEditText = new CountableEditText(this);
        // The input widget is set to a 48-character count.
        this.renameEditText.setTextCount(48);
        String title = info.getFileCode();
        int dotIndex = title.lastIndexOf(".");
        this.renameEditText.setEditTextContent(dotIndex < 0 ? title : title.substring(0,dotIndex));
        // setOnClickDismiss(false) keeps the dialog open after the positive button so renameFile
        // can show a warning in it; it closes only on a successful rename or through cancel.
        this.renameDialog = new CustomDialog.CustomDialogBuilder()
                .setTitleStringId(R.string.read_resource_rename)
                .setCustomView(renameEditText)
                .setOnClickDismiss(false)
                .setCancelable(false)
                .setOnNegative(this::dismissRenameDialog)
                .setOnPositive(()-> this.submitRename(info))
                .build();
        this.renameDialog.show(this.getSupportFragmentManager());

        this.renameEditText.showKeyboard();

        // Closes any swipe menu left open on a row.
        SwipeMenuLayout.closeOpenedMenu();
    }




    /**
     * Null, empty or whitespace-only names get a local warning and send no request; otherwise the
     * trimmed name is sent. On success the entry's file code is replaced by the server's value and
     * the dialog closes. A non-OK status or a network error leaves the dialog open with the
     * message on the input's warning line.
     */
    public final void renameFile(FileInfo info, String name) {
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())){
            renameEditText.setWarningText("文件名不能为空");
            return;
        }
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("file_id", info.getFileId());
        arguments.put("new_name", name.trim());
        ApiHolder.getReadApi()
                .renameHelperListItem(arguments)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<FileInfo>>() {
                    @Override
                    public void onNext(ApiResponse<FileInfo> fileInfoApiResponse) {
                        if (fileInfoApiResponse.isStatusOK() && fileInfoApiResponse.getData()!=null) {
                            info.setFileCode(fileInfoApiResponse.getData().getFileCode());
                            // The entry's adapter position isn't tracked here, so the whole list
                            // is redrawn.
                            helperListAdapter.getHeaderAndFooterAdapter().notifyDataSetChanged();
                            if(renameEditText!=null){
                                renameEditText.hideKeyboard();
                            }
                            if(renameDialog!=null){
                                renameDialog.dismissSelf();
                            }
                        } else {
                            renameEditText.setWarningText(fileInfoApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        renameEditText.setWarningText("网络连接异常");
                    }
                });
    }

    /**
     * Row popup menu; both actions use the position captured here, so they act on whatever entry
     * sits at that index when the action is clicked.
     */
    public final List<MenuItem> buildItemMenu(int position) {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(
                new MenuItem(R.drawable.add_read_resource_edit, "重命名", 14, R.color.color_text_title_main,
                        view -> onRenameClicked(position,view)));
        menuItems.add(
                new MenuItem(R.drawable.add_read_resource_delete, "删除", 14, R.color.color_text_title_main,
                        view -> onDeleteClicked(position,view)));
        return menuItems;
    }

    /**
     * The active filter gets the primary text colour; only the "all" entry also swaps its icon
     * between selected and unselected. The values the handlers assign (0, 3, 2) must match these
     * comparisons for the highlight to follow the selection.
     */
    public final List<MenuItem> buildFilterMenu() {
        List<MenuItem> menuItems = new ArrayList<>();
        int textColor = filterType == 0 ? R.color.color_sign_color_primary : R.color.color_text_title_main;
        int id=filterType == 0 ? R.drawable.icon_filter_all_select:R.drawable.icon_filter_all_unselect;

        menuItems.add(
                new MenuItem(id, "全部文件", 14, textColor,
                        this::onAllFilterClicked));

        textColor = filterType == 3 ? R.color.color_sign_color_primary : R.color.color_text_title_main;
        id=R.drawable.icon_filter_pdf;
        menuItems.add(
                new MenuItem(id, "PDF文件", 14, textColor,
                        this::onPdfFilterClicked));

        textColor = filterType == 2 ? R.color.color_sign_color_primary : R.color.color_text_title_main;
        id=R.drawable.icon_filter_txt;
        menuItems.add(
                new MenuItem(id, "TXT文件", 14, textColor,
                        this::onTxtFilterClicked));
        return menuItems;
    }

    /**
     * A new popup and menu are built on each tap, so the highlight always reflects the current
     * filterType; it is anchored to the filter icon with a 10dp offset.
     */
    public final void showFilterPopup() {
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow();
        commonPopupWindow.showPopup(imgFilter, buildFilterMenu(), false, 1, ScreenUtils2.dp2px(10.0F));
    }

    public final void showItemPopup(View itemView, int position) {
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow();
        commonPopupWindow.showPopup(itemView, buildItemMenu(position), false, 1, ScreenUtils2.dp2px(10.0F));
    }




    /**
     * Single-button help dialog showing the reading-aid tips layout.
     */
    public final void showTipsDialog(){
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_read_helper_tips,null);
        tipsDialog = new CustomDialog.CustomDialogBuilder()
                .setTitleStringId(R.string.helper_title)
                .setCustomView(customView)
                .setWithSingleBtn(true)
                .build();
        tipsDialog.show(this.getSupportFragmentManager());
    }

    /**
     * Opens the system content picker limited to plain text and PDF through EXTRA_MIME_TYPES; the
     * chosen Uri comes back in onActivityResult. An exception while starting it, such as no app
     * handling the intent, is reported to the crash reporter instead of crashing the screen.
     */
    public void pickDocument() {
        try {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("text/plain|application/pdf");
            String[] mimeTypes={"text/plain","application/pdf"};
            i.putExtra(Intent.EXTRA_MIME_TYPES,mimeTypes);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            this.startActivityForResult(i, REQUEST_PICK_FILE);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }


    /**
     * When the loaded quota forbids uploads, this shows the VIP sale dialog if one is offered,
     * otherwise the server's toast if it has text, and returns false. With no quota loaded yet, or
     * uploads allowed, it returns true.
     */
    public final boolean checkUploadAllowed(){
        if(helperLimit!=null){
            if(!helperLimit.getAllowed()){
                if(helperLimit.getVipSale()!=null){
                    RHVipDialog vipDialog=new RHVipDialog(helperLimit.getVipSale());
                    vipDialog.setBusinessSource("hread_doc_upload");
                    vipDialog.show(getSupportFragmentManager());

                }else if(!StringUtils.isEmpty(helperLimit.getToast())){
                    ToastHelper.showSafely(helperLimit.getToast());
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Reports the text after the last dot as the file type, e.g. "a.txt" gives "txt", which is
     * relabelled for txt and pdf; other extensions are sent raw. A name without a dot sends the
     * whole name, because lastIndexOf returns -1 and the substring then starts at 0.
     */
    public final void reportDocumentType( FileInfo info){
        String name=info.getFileCode();
        String fileType=name.substring(name.lastIndexOf(".")+1);
        if(TextUtils.equals(fileType,"txt")){
            fileType="txt文件";
        }else if(TextUtils.equals(fileType,"pdf")){
            fileType="pdf文件";
        }
        EventLogger.trackWithParam("type", fileType, "readingaid_document_click");
    }

    @Override
    public void initData() {
        // The photo tab later installs its own listener when it has to request camera and storage
        // permissions.
        getAiEnglishPermission().setListener(this);
        photoCropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                FileHelperListActivity::onPhotoResult);
    }

    @Override
    public void initView(Bundle theBundle) {
        adjustLayout();
        if (readHelperTitleView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) readHelperTitleView.getLayoutParams();
            // Moves the title bar down by the status bar height.
            params.topMargin = ScreenUtils2.getStatusBarHeight(null);
            readHelperTitleView.setLayoutParams(params);
        }
        readHelperTitleView.setupClickListeners(this);

        initTabs();

        helperListAdapter = new ReadHelperListAdapter(mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(helperListAdapter.getHeaderAndFooterAdapter());
        mSpringView.setEnableHeader(true);
        mSpringView.setEnableFooter(true);
        mSpringView.setHeader(new RefreshHeader(this));
        mSpringView.setFooter(new RefreshHeader(this));
        // Pull-down reloads from offset 0; pull-up appends the next page, starting at the current
        // list size.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadmore() {
                loadFiles(false, pageSize);
            }

            @Override
            public void onRefresh() {
                loadFiles(true, pageSize);
            }
        });

        helperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                // img_more opens the row menu; item_root tries to open the file at that position.
                int id = view.getId();
                if (id == R.id.img_more) {
                    showItemPopup(view, position);
                } else if (id == R.id.item_root) {
                    if (helperInfos == null || position >= helperInfos.size() || position < 0) {
                        return;
                    }
                    // A file opens when parsing has finished (status 4), or when it already has a
                    // URL and non-zero parsed and total page counts. Failed files (status 5) pass
                    // the outer test only to show the server's message, or the default failure
                    // text when that message is empty. Anything else shows the still-parsing
                    // toast.
                    FileInfo info = helperInfos.get(position);
                    // status 4: parsing finished, 5: parsing failed
                    if (info.getFileStatus() == 5 || info.getFileStatus() == 4
                            || (!TextUtils.isEmpty(info.getUrl()) && info.getParsedPage() != 0 && info.getTotalPage() != 0)) {
                        if (info.getFileStatus() == 5) {
                            String p = info.getMessage();
                            if (p == null || TextUtils.isEmpty(p)) {
                                p = getResources().getString(R.string.file_parse_failed);
                            }
                            ToastHelper.showSafely(p);
                        } else {
                            Bundle data = new Bundle();
                            data.putSerializable("helper_info", info);
                            // reportRead moves this entry to the top of the list once the server
                            // acknowledges; it runs alongside opening the detail screen.
                            reportRead(info);
                            ActivityLauncher.openFileHelperDetail(FileHelperListActivity.this, data);

                            TrackingHelper.uploadEvent3("read_machine_t_list_read_click");
                        }
                    } else {
                        ToastHelper.showSafely(getResources().getString(R.string.file_parse_loading));
                    }
                    // The type event fires on every row tap, whether the file opened, failed or is
                    // still parsing.
                    reportDocumentType(info);
                    // keeps onResume from reloading the list after a file was opened
                    readState=5;
                }
            }
        });
        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });

        mStatusLayout.setEmptyString("暂无数据");
        // Retry asks for the page after the current entries; a failed refresh has already cleared
        // the list, so in that case the request starts at offset 0.
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadFiles(false, pageSize);
            }
        });
        mStatusLayout.setBgColor(ResourceUtils.getColor(R.color.transparent));
        mStatusLayout.setBackViewVisibility(View.GONE);

        Map<String, Object> params = new HashMap<>();
        // The session id is requested with true here and with false in onDestroy, pairing the show
        // and exit events.
        params.put("eventFlowID", TrackingHelper.getSessionId(12,true));
        TrackingHelper.uploadEventWithParams("read_machine_list_show",params);

        TrackingHelper.uploadEvent3("readingaid_show");
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_read_helper_list;
    }


    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void activityInAnimation() {
        overridePendingTransition(R.anim.anim_enter_zoom_alpha_in, R.anim.anim_enter_zoom_alpha_out);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.anim_close_zoom_alpha_in, R.anim.anim_close_zoom_alpha_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful pick with this request code is handled here; every other result goes
        // to the superclass. The picked Uri is passed to the add-resource screen as a document.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_FILE) {
            if (data != null) {
                ActivityLauncher.openAddReadResource(this, TYPE_DOCUMENT , data.getData());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the pad insets after a rotation or size change.
        adjustLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any queued status poll so it cannot run after the activity is destroyed.
        if(mHandler!=null){
            mHandler.removeCallbacks(statusPollTask);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("eventFlowID", TrackingHelper.getSessionId(12,false));
        TrackingHelper.uploadEventWithParams("read_machine_exit",params);
    }

    /**
     * Fetches the upload quota. An OK response replaces helperLimit and shows its tip text, or
     * hides the tip when the data is null. A non-OK response shows the message as a toast and
     * keeps the previous quota. Runs on every resume and when a polled file is reported finished
     * or failed.
     */
    public final void fetchVipLimit() {

        ApiHolder.getReadApi()
                .getHelperLimit()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<HelperVipResponse>>() {
                    @Override
                    public void onNext(ApiResponse<HelperVipResponse> response) {
                        if(response!=null) {
                            if (response.isStatusOK()) {
                                helperLimit = response.getData();
                                if(helperLimit==null){
                                    tvVipTip.setVisibility(View.GONE);
                                }else{
                                    tvVipTip.setVisibility(View.VISIBLE);
                                    tvVipTip.setText(helperLimit.getTipText());

                                }
                            }else{
                                ToastHelper.showSafely(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.debug("getVipLimit onError: "+e.getMessage());
                        // Clearing the quota on error means the next upload tap is not blocked by
                        // a stale limit.
                        helperLimit=null;
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload only right after a row was opened (readState 5); the quota is refreshed
        // on every resume either way.
        if(this.readState !=5){
            loadFiles(true,pageSize);
        }
        fetchVipLimit();
    }

    /**
     * Tells the server a file was opened; on OK the same object is moved to index 0 and the list
     * redrawn, so later position-based actions see the new order.
     */
    public final void reportRead(FileInfo fileInfo) {

        Map<String, Object> arguments = new HashMap<>();
        arguments.put("file_id", fileInfo.getFileId());
        ApiHolder.getReadApi()
                .reportReadListItem(arguments)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {
                    @Override
                    public void onNext(ApiResponse<BaseModel> response) {
                        if (response != null && response.isStatusOK()) {
                            helperInfos.remove(fileInfo);
                            helperInfos.add(0, fileInfo);
                            helperListAdapter.setData(helperInfos);
                            helperListAdapter.getHeaderAndFooterAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Requests one page: offset 0 for a refresh, otherwise the current list size. For example,
     * with 20 entries loaded, load-more sends offset 20, size 10 and the current filterType. The
     * loading dialog shows on subscribe and hides in doFinally, whether the request succeeds,
     * fails or is disposed.
     */
    public final void loadFiles(boolean isRefresh, int pageSize) {
        int offset = 0;
        if (!isRefresh && helperInfos.size() > 0) {
            offset = helperInfos.size();
        }
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("offset", offset);
        arguments.put("size", pageSize);
        arguments.put("type",filterType);
        ApiHolder.getReadApi()
                .getHelperList(arguments)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onLoadingStart)
                .doFinally(this::onLoadingEnd)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<ArrayList<FileInfo>>>() {
                    @Override
                    public void onNext(ApiResponse<ArrayList<FileInfo>> response) {
                        if (response != null && response.isStatusOK()) {
                            // No entries: on refresh the list is cleared, polling stopped, the
                            // empty view shown and the helper file checker asked to fetch its
                            // list. On load-more it means there are no further pages, and the list
                            // stays as it is.
                            if (response.getData() == null || response.getData() == null || response.getData().size() <= 0) {
                                if (isRefresh) {
                                    helperInfos.clear();
                                    helperListAdapter.setData(helperInfos);
                                    helperListAdapter.getHeaderAndFooterAdapter().notifyDataSetChanged();
                                    mHandler.removeCallbacks(statusPollTask);

                                    mStatusLayout.showEmpty();
                                    HelperFileChecker.getInstance().fetchHelperList();
                                }
                            } else {
                                mStatusLayout.hide();
                                if (isRefresh) {
                                    helperInfos.clear();
                                }
                                // The page is written to the local cache in the background as it
                                // is appended.
                                saveFilesToCache(response.getData());
                                helperInfos.addAll(response.getData());
                                helperListAdapter.setData(helperInfos);
                                helperListAdapter.getHeaderAndFooterAdapter().notifyDataSetChanged();

                                // Removing first keeps at most one poll queued before the next one
                                // is posted five seconds out.
                                mHandler.removeCallbacks(statusPollTask);
                                mHandler.postDelayed(statusPollTask, 5000l);
                            }

                        } else {
                            // Non-OK status: a refresh clears the list, stops polling and shows
                            // the error view, while load-more keeps the list and shows the server
                            // message.
                            if (isRefresh) {
                                helperInfos.clear();
                                helperListAdapter.setData(helperInfos);
                                helperListAdapter.getHeaderAndFooterAdapter().notifyDataSetChanged();
                                mHandler.removeCallbacks(statusPollTask);

                                mStatusLayout.showError();
                            } else {
                                ToastHelper.showSafely(response.getMsg());
                            }
                        }
                        // Ends the pull-to-refresh and load-more animation for every response
                        // outcome.
                        mSpringView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh) {
                            helperInfos.clear();
                            helperListAdapter.setData(helperInfos);
                            helperListAdapter.getHeaderAndFooterAdapter().notifyDataSetChanged();
                            mHandler.removeCallbacks(statusPollTask);

                            mStatusLayout.showError();
                            mSpringView.onFinishFreshAndLoad();
                        } else {
                            ToastHelper.showNetworkErrorFor(FileHelperListActivity.this);
                            mSpringView.onFinishFreshAndLoad();
                        }
                    }
                });
    }

    /**
     * Removes the entry from the local cache on the io scheduler; the deleted row count is ignored
     * and errors go to an empty consumer.
     */
    public final void deleteCachedFile(FileInfo info){
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int num = FileInfoRepository.deleteInfo(info);
                emitter.onNext(num);
                emitter.onComplete();
            }
        })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer num) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Deletes on the server first; only on OK is the entry removed from the list and the cache.
     * Then one item is fetched to fill the page: with 10 loaded and one deleted, 9 remain, and
     * loadFiles(false, 1) asks for offset 9, size 1, the entry that slid up into this range.
     * Out-of-range positions do nothing.
     */
    public final void deleteItem(int position) {
        if (this.helperInfos == null || position >= this.helperInfos.size()) {
            return;
        }
        FileInfo info = this.helperInfos.get(position);
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("file_id", info.getFileId());
        ApiHolder.getReadApi()
                .deleteHelperListItem(arguments)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {
                    @Override
                    public void onNext(ApiResponse<BaseModel> response) {
                        if (response.isStatusOK()) {
                            SwipeMenuLayout.closeOpenedMenu();

                            // Removal is by object, so it still finds this file if reportRead
                            // reordered the list while the request was in flight.
                            helperInfos.remove(info);
                            helperListAdapter.getHeaderAndFooterAdapter().notifyDataSetChanged();


                            deleteCachedFile(info);
                            loadFiles(false, 1);
                        } else {
                            ToastHelper.showResponseError(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showNetworkError();
                    }
                });
    }

    /**
     * Collects every file that is not yet settled, sends their ids in one status request and
     * copies the returned fields onto the matching live entries. Once a request has been sent,
     * another poll is queued five seconds after its response or error. When nothing is pending,
     * the method returns without rescheduling, and polling then waits for the next successful
     * load.
     */
    public final void pollFileStatus() {
        if (this.helperInfos == null || helperInfos.size() == 0) {
            return;
        }
        pendingIds.clear();
        infoById.clear();
        StringBuilder parsingIdList = new StringBuilder();
        for (FileInfo info : helperInfos) {
            // fully parsed or failed files need no more polling
            if (info.getParsedPage() >= info.getTotalPage() && (info.getFileStatus() == 4
                    || info.getFileStatus() == 5)) {
                continue;
            }

            // Each id is parsed as an int, so file ids must be numeric strings; every id is
            // followed by a comma.
            parsingIdList.append(Integer.parseInt(info.getFileId())).append(",");
            pendingIds.add(info.getFileId());
            infoById.put(info.getFileId(), info);
        }
        LogUtil.debug(TAG + " pullFilesStatus parsingIdList size" + pendingIds.size());
        if (pendingIds.size() == 0) {
            return;
        }
        Map<String, Object> arguments = new HashMap<>();
        // Drops the trailing comma, e.g. "12,15," becomes "12,15"; pendingIds is non-empty here,
        // so there is always a comma to cut.
        arguments.put("ids", parsingIdList.toString().substring(0, parsingIdList.toString().length() - 1));
        ApiHolder.getReadApi()
                .getHelperStatus(arguments)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<ArrayList<FileInfo>>>() {
                    @Override
                    public void onNext(ApiResponse<ArrayList<FileInfo>> response) {
                        if (response != null && response.isStatusOK()) {
                            List<FileInfo> newInfoS = response.getData();
                            if (newInfoS != null) {
                                for (FileInfo oldInfo : newInfoS) {
                                    // Returned entries are matched to local ones by file id, not
                                    // by their order in the response.
                                    FileInfo info = infoById.get(oldInfo.getFileId());
                                    info.setFileStatus(oldInfo.getFileStatus());
                                    info.setParsedPage(oldInfo.getParsedPage());
                                    info.setUrl(oldInfo.getUrl());
                                    info.setTotalPage(oldInfo.getTotalPage());
                                    info.setMessage(oldInfo.getMessage());
                                    info.setTranslate(oldInfo.isTranslate());
                                    info.setAnnotation(oldInfo.isAnnotation());

                                    LinearLayoutManager layoutManager = (LinearLayoutManager)
                                            mRecyclerView.getLayoutManager();
                                    // Only rows whose current index lies between the first and
                                    // last visible positions get an individual change
                                    // notification.
                                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                                    if (helperInfos.indexOf(info) >= firstPosition
                                            && helperInfos.indexOf(info) <= lastPosition) {
                                        LogUtil.debug(TAG + " pullFilesStatus parsingIdList fresh ui");

                                        helperListAdapter.getHeaderAndFooterAdapter().notifyItemChanged(helperInfos.indexOf(info));
                                    }
                                    LogUtil.debug(TAG + " pullFilesStatus parsingIdList finish");

                                    // Each returned file in status 4 or 5 triggers a quota fetch,
                                    // which updates the tip text and the limit used by
                                    // checkUploadAllowed.
                                    if (oldInfo.getFileStatus() == 4 || oldInfo.getFileStatus() == 5) {
                                        fetchVipLimit();
                                    }
                                }
                            }
                        }
                        // Reschedules whether or not the status came back OK.
                        mHandler.removeCallbacks(statusPollTask);
                        mHandler.postDelayed(statusPollTask, 5000l);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mHandler.removeCallbacks(statusPollTask);
                        mHandler.postDelayed(statusPollTask, 5000l);
                    }
                });
    }

    /**
     * Writes a page of entries to the local repository on the io scheduler; it emits no value, and
     * errors go to an empty consumer rather than RxJava's global handler.
     */
    public final void saveFilesToCache(List<FileInfo> files) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                FileInfoRepository.saveInfos(files);
                emitter.onComplete();
            }
        })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer num) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Runnable posted on mHandler by loadFiles and pollFileStatus; every posting site removes it
     * first, so only one poll is ever queued.
     */
    public Runnable statusPollTask=new Runnable() {
        @Override
        public void run() {
            pollFileStatus();
        }
    };
    /**
     * doOnSubscribe and doFinally hooks that show and hide the loading dialog around each list
     * request.
     */
    private void onLoadingStart(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void onLoadingEnd() throws Exception {
        hiddenLoadingDialog();

    }

    /**
     * On pad devices, shifts the title images, tab row, list, status layout and filter icon inward
     * by ScreenUtil.getVerticalOffset(); on phones the layout is left as inflated. Margins are
     * changed on the views' existing LayoutParams objects.
     */
    public void adjustLayout(){
        if(ScreenUtil.isPadDevice()){
            if(resourceTitleImageView.getLayoutParams() instanceof LinearLayout.LayoutParams){
                LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)resourceTitleImageView.getLayoutParams();
                params.leftMargin= ScreenUtils2.dp2px(20.0F)+ScreenUtil.getVerticalOffset();
            }
            if(resourceHistoryImageView.getLayoutParams() instanceof LinearLayout.LayoutParams){
                LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)resourceHistoryImageView.getLayoutParams();
                params.leftMargin= ScreenUtils2.dp2px(20.0F)+ScreenUtil.getVerticalOffset();
            }
            addResourceTabRecyclerView.setPadding(ScreenUtil.getVerticalOffset(),0,ScreenUtil.getVerticalOffset(),0);
            mRecyclerView.setPadding(ScreenUtil.getVerticalOffset(),0,ScreenUtil.getVerticalOffset(),0);
            if(mStatusLayout.getLayoutParams() instanceof FrameLayout.LayoutParams){
                ((FrameLayout.LayoutParams)mStatusLayout.getLayoutParams()).leftMargin=ScreenUtil.getVerticalOffset();
                ((FrameLayout.LayoutParams)mStatusLayout.getLayoutParams()).rightMargin=ScreenUtil.getVerticalOffset();

            }

            if(imgFilter.getLayoutParams() instanceof LinearLayout.LayoutParams){
                LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)imgFilter.getLayoutParams();
                params.rightMargin= ScreenUtils2.dp2px(15.0F)+ScreenUtil.getVerticalOffset();
            }
        }
    }

    /**
     * Builds the horizontal source-tab row; the adapter starts with an empty list, and refresh()
     * is called after the click listener is attached.
     */
    public void initTabs(){
        ReadHelperTabAdapter adapter = new ReadHelperTabAdapter(new ArrayList<>());
        addResourceTabRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        addResourceTabRecyclerView.setAdapter(adapter);
        adapter.itemClickListener = new ReadHelperTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ReadHelperItem item) {
                // Text input needs only the quota check.
                if (item.getType() == TYPE_TEXT) {
                    TrackingHelper.uploadEvent3("read_machine_t_list_add_click");
                    TrackingHelper.uploadEvent3("readingaid_textinputting_click");
                    if(checkUploadAllowed()){
                        ActivityLauncher.openAddReadResource(FileHelperListActivity.this, TYPE_TEXT, null);
                    }
                } else if (item.getType() == TYPE_DOCUMENT) {
                    TrackingHelper.uploadEvent3("read_machine_t_list_add_click");
                    TrackingHelper.uploadEvent3("readingaid_documentimporting_click");

                    if(checkUploadAllowed()){
                        // Documents need the quota check and the storage read permission; without
                        // the permission only the request is made, and the picker is not opened on
                        // this click.
                        if(getAiEnglishPermission().hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            pickDocument();
                        }else{
                            getAiEnglishPermission().requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }
                } else if (item.getType() == TYPE_WEB) {
                    TrackingHelper.uploadEvent3("read_machine_link_click");
                    TrackingHelper.uploadEvent3("readingaid_webreading_click");
                    startActivity(new Intent(FileHelperListActivity.this, UrlHelperActivity.class));
                }else if(item.getType()==TYPE_PHOTO){
                    TrackingHelper.uploadEvent3("readingaid_photoscanning_click");
                    if(checkUploadAllowed()){

                        // Photos need camera and both storage permissions; with all three granted,
                        // the crop screen opens at once.
                        if(getAiEnglishPermission().hasPermissions(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        {
                            Intent intent = new Intent(FileHelperListActivity.this, PhotoCropActivity.class);
                            photoCropLauncher.launch(intent);
                        }else{
                            // This listener opens the crop screen only when all three permissions
                            // come back granted; a partial grant of two does nothing.
                            getAiEnglishPermission().setListener(new PermissionHelper.PermissionListener() {
                                @Override
                                public void onGranted(List<String> list) {
                                    LogUtil.debug("permissions: " + list);
                                    if (list.size() == 3) {
                                        Intent intent = new Intent(FileHelperListActivity.this, PhotoCropActivity.class);
                                        photoCropLauncher.launch(intent);
                                    }
                                }

                                @Override
                                public void onDenied() {

                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            getAiEnglishPermission().requestPermissions(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }

                    }
                }

                // Every tab click stores its type, which clears the opened-row marker, so the next
                // onResume reloads the list.
                readState = item.getType();
            }
        };

        adapter.refresh();
    }
}
