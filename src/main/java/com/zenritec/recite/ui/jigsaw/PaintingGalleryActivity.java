/*
 * Loads the user's painting collection and shows it as a two-column gallery. initData shows
 * loading, fetches the collection, and on success hides the status layout and passes the data to
 * showGallery. showGallery sets the two counters and builds the list from the current task and the
 * finished ones. Errors, null data and an empty list each switch the status layout to a matching
 * state, and retry runs the whole load again.
 */
package com.zenritec.recite.ui.jigsaw;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.lifecycle.AutoDisposeUtils;
import app.navigation.ActivityLauncher;
import app.storage.DisposingObserver;

import collect.CollectTask;
import collect.FamousPic;
import collect.UserCollect;

import com.pwrd.baseadapter.OnRVItemClickListener;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.databinding.ActivityPaintingGalleryBinding;
import com.zenritec.recite.ui.jigsaw.adapter.PaintingGalleryAdapter;
import com.zenritec.recite.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 画廊: the painting being collected, followed by the finished ones, in two columns. A finished
 * painting opens its detail page.
 */
public class PaintingGalleryActivity extends BaseActivity {

    /**
     * Address prefix of a painting's detail page; the picture id is appended to it (see
     * FinishJigsawDialog). No file of the project gives the address, so it stays empty.
     */
    public static String typeName = "";

    /**
     * Set in createContentView; initView, initData and showGallery all read it.
     */
    public ActivityPaintingGalleryBinding binding;
    public PaintingGalleryAdapter adapter;

    /**
     * The detail address is this prefix followed by the picture id; while the prefix is empty,
     * picture id 42 gives just "42".
     */
    public static String getTypeName() {
        return typeName;
    }

    @Override
    public View createContentView() {
        binding = ActivityPaintingGalleryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getContentViewResId() {
        // No layout resource: the content view comes from the binding made in createContentView.
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.titleBar.setTitle("画廊");
        // Cards are half the screen wide and as tall as their picture's ratio makes them.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives the RecyclerView it is attached to on the next line.
        adapter = new PaintingGalleryAdapter(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Each item is a collect task whose picture may be null.
                FamousPic pic = adapter.getItem(position).getFamous_pic_info();
                // The painting still being collected has no detail page yet.
                if (pic == null || pic.isCollecting()) {
                    return;
                }
                // The id is passed twice: as the tail of the address and as the painting id extra.
                ActivityLauncher.openPaintingDetail(PaintingGalleryActivity.this, getTypeName() + pic.getPic_id(),
                        pic.getPic_name_en(), pic.getPic_name_cn(), pic, pic.getPic_id());
            }
        });
        binding.layoutStatus.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry repeats the full request, starting again from the loading state.
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // Shown before the request, so a retry also starts from loading.
        binding.layoutStatus.showLoading();
        ApiHolder.getJigsawApi().getPaintingGallery()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<UserCollect>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<UserCollect> apiResponse) {
                        UserCollect userCollect = apiResponse.getData();
                        // A response without data shows the same error state as a failed request,
                        // so retry is offered.
                        if (userCollect == null) {
                            binding.layoutStatus.showError();
                            return;
                        }
                        binding.layoutStatus.hide();
                        showGallery(userCollect);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The parent's error handling runs first, then the error state is shown.
                        super.onError(e);
                        binding.layoutStatus.showError();
                    }
                });
    }

    public final void showGallery(UserCollect userCollect) {
        // Concatenating with "" turns each count into a string; TextView.setText(int) would treat
        // the number as a string resource id.
        binding.tvCollectNum.setText(userCollect.getCollected_pic_cnt() + "");
        binding.tvTotalCount.setText(userCollect.getFamous_pic_total() + "");
        List<CollectTask> list = new ArrayList<>();
        CollectTask current = userCollect.getCurrent_collect();
        // The current task goes first only when it has a picture; the collecting flag makes the
        // click handler skip it.
        if (current != null && current.getFamous_pic_info() != null) {
            current.getFamous_pic_info().setCollecting(true);
            list.add(current);
        }
        // The finished list may be null, which adds nothing.
        if (userCollect.getFinished_collect() != null) {
            list.addAll(userCollect.getFinished_collect());
        }
        adapter.setData(list);
        // The status layout was already hidden in onNext; only an empty list brings back a state,
        // the empty view.
        if (list.isEmpty()) {
            binding.layoutStatus.showEmpty();
        }
    }
}
