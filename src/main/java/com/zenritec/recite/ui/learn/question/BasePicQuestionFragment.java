package com.zenritec.recite.ui.learn.question;

import com.facebook.drawee.view.SimpleDraweeView;
import com.network.social.net.proto.TestWordProtos;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the picture-option questions: four option pictures, each with a cover above it that
 * marks it right or wrong once tapped.
 */
public abstract class BasePicQuestionFragment extends BaseQuestionFragment {

    /**
     * The option pictures and their covers, in the same order (filled by the page).
     */
    public List<SimpleDraweeView> optionViews = new ArrayList<>();
    public List<SimpleDraweeView> optionCovers = new ArrayList<>();
    /**
     * The option showing the picture marked as the answer, and its cover.
     */
    public SimpleDraweeView rightOptionView;
    public SimpleDraweeView rightOptionCover;

    /**
     * Shows the pictures in the option views in order and remembers the one marked as the answer.
     */
    public void showOptionPics(List<TestWordProtos.WordPic> pics) {
        for (int i = 0; i < optionViews.size() && i < pics.size(); i++) {
            TestWordProtos.WordPic pic = pics.get(i);
            SimpleDraweeView optionView = optionViews.get(i);
            optionView.setImageURI(pic.getPicUrl());
            optionView.setEnabled(true);
            if (pic.getIsAnswer()) {
                rightOptionView = optionView;
                rightOptionCover = optionCovers.get(i);
            }
        }
    }
}
