/*
 * Loads one feedback entry and shows it together with its first reply. onBindingCreated reads the
 * id, hooks the back button and observes three view-model streams: loading, detail data and
 * errors. initData and reloadData both ask the view model for the same id. The detail observer
 * hands the result to showDetail, which fills the user part and then the reply part.
 */
package com.zenritec.recite.ui.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.learn.model.FeedbackDetail;
import app.learn.model.FeedbackReply;
import app.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import com.zenritec.recite.base.kt.BaseVMActivity;
import com.zenritec.recite.databinding.ActivityFeedBackDetailBinding;
import com.zenritec.recite.ui.mine.adapter.FeedBackDetailImgAdapter;
import com.zenritec.recite.ui.mine.vm.FeedBackDetailVM;

/**
 * 反馈详情: the user's feedback (the id comes as the "feedbackId" extra, see
 * ActivityLauncher.openFeedbackDetail) with its pictures, and the first reply to it.
 */
public class FeedBackDetailActivity extends BaseVMActivity<ActivityFeedBackDetailBinding, FeedBackDetailVM> {

    /**
     * 0 when the extra is missing, and that 0 is still requested.
     */
    public int feedbackId;

    @Override
    public ActivityFeedBackDetailBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // The inflater and group arguments are not used; the binding inflates with no parent.
        return ActivityFeedBackDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public FeedBackDetailVM createViewModel() {
        return new FeedBackDetailVM();
    }

    @Override
    public LifecycleOwner provideLifecycleOwner() {
        return this;
    }

    @Override
    public void onBindingCreated(Bundle savedInstanceState) {
        feedbackId = getIntent().getIntExtra("feedbackId", 0);
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getViewModel().getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Only true opens the dialog; it is closed by the detail and error observers, not
                // by a false value.
                if (Boolean.TRUE.equals(loading)) {
                    showLoadingDialog();
                }
            }
        });
        getViewModel().getUploadData().observe(this, new Observer<FeedbackDetail>() {
            @Override
            public void onChanged(FeedbackDetail detail) {
                // The dialog closes even when the detail is null, and a null detail leaves the
                // page unfilled.
                hiddenLoadingDialog();
                if (detail != null) {
                    showDetail(detail);
                }
            }
        });
        getViewModel().getErrorData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // A null message is ignored, so the dialog stays open.
                if (msg != null) {
                    hiddenLoadingDialog();
                    showErrorView(msg);
                }
            }
        });
    }

    @Override
    public void initData() {
        getViewModel().getFeedBackDetail(feedbackId);
    }

    @Override
    public void reloadData() {
        // A reload repeats the first request with the same id.
        getViewModel().getFeedBackDetail(feedbackId);
    }

    public final void showDetail(FeedbackDetail detail) {
        ActivityFeedBackDetailBinding binding = getBinding();
        binding.imgUserHeadView.setUserHeader(detail.avatar, detail.uid);
        binding.tvUserName.setText(detail.nickname);
        binding.tvFeedBackTime.setText(detail.feedbackTime);
        binding.tvFeedBackContent.setText(detail.content);
        binding.tvBackType.setText(detail.contentTypeName);
        // the feedback's own pictures, small, above the reply
        if (detail.imageUrls != null && !detail.imageUrls.isEmpty()) {
            // Each URL is wrapped in an ImageInfo for the horizontal strip. An empty or missing
            // list leaves rv1 without an adapter.
            List<ImageInfo> images = new ArrayList<>();
            for (String url : detail.imageUrls) {
                ImageInfo image = new ImageInfo();
                image.setPicUrl(url);
                images.add(image);
            }
            binding.rv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.rv1.setAdapter(new FeedBackDetailImgAdapter(images, false));
        }
        // The reply part shows only once there is a reply.
        if (detail.replyList == null || detail.replyList.isEmpty()) {
            binding.llSplit.setVisibility(View.GONE);
            return;
        }
        binding.llSplit.setVisibility(View.VISIBLE);
        // Only the first reply is shown, however many the list holds.
        FeedbackReply reply = detail.replyList.get(0);
        binding.imgOurHeadView.setUserHeader(reply.avatar, reply.fromUid);
        binding.tvOurName.setText(reply.nickname);
        binding.tvOurReplay.setText(reply.content);
        binding.tvFeedBackTime2.setText(reply.replyTime);
        if (reply.imageUrls != null && !reply.imageUrls.isEmpty()) {
            // Reply pictures run vertically, and their adapter takes the URL list directly with
            // the true flag, unlike the feedback strip.
            binding.rv2.setLayoutManager(new LinearLayoutManager(this));
            binding.rv2.setAdapter(new FeedBackDetailImgAdapter(reply.imageUrls, true));
        }
    }
}
