/*
 * Shows Chinese search results: each row gets the word with a play button and one translation line
 * built from the entry's senses, with text matching highlightContent coloured. Senses are grouped
 * by their character value in first-seen order, and groups and meanings containing
 * highlightContent are moved ahead of the rest before everything is joined into a single string.
 * One PlaybackCallback instance is shared by all rows: a click stores the tapped icon in
 * playingIcon and registers the callback, and a stop, error or completion resets that icon and
 * unregisters it.
 */
package com.zenritec.recite.ui.search.adapter;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.DictionaryResult;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.player3.PlaybackCallback;

import app.text2.TextSpanUtils;

import com.torlalin.enviornment.utils.CollectionUtils;

public class ChnSearchResultListAdapter extends BGARecyclerViewAdapter<DictionaryResult.WordEntry> {

    /**
     * Icon of the row whose audio is playing, or null when none; only one row is tracked at a
     * time.
     */
    public ImageView playingIcon;
    public String highlightContent;
    public PlaybackCallback ttsListener = new PlaybackCallback() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onStart() {
            if (playingIcon != null) {
                playingIcon.setImageResource(R.drawable.icon_word_reading);
            }
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {
            // Stop, error and completion all restore the idle image, drop the icon reference and
            // remove this callback from the player.
            if (playingIcon != null) {
                playingIcon.setImageResource(R.drawable.icon_word_read);
            }
            playingIcon = null;
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onError(int what, Bundle extra) {
            if (playingIcon != null) {
                playingIcon.setImageResource(R.drawable.icon_word_read);
            }
            playingIcon = null;
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onComplete() {
            if (playingIcon != null) {
                playingIcon.setImageResource(R.drawable.icon_word_read);
            }
            playingIcon = null;
            TTSAudioPlayer.getFocusPlayer().removeListener(this);
        }
    };

    public ChnSearchResultListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_chn_search_result_list_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);

    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, DictionaryResult.WordEntry model) {
        TextView tvWord = helper.getTextView(R.id.tv_word);
        TextView tvTranslation = helper.getTextView(R.id.tv_translation);
        DictionaryResult.WordInfo2 simple = model.simple;
        // When simple is null, the word text and sound button are left as they are.
        if (simple != null) {
            tvWord.setText(simple.word);
            helper.getView(R.id.iv_sound).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback is stopped before the new icon is stored, so if stopping reports to
                    // the callback, it resets the previous row's icon rather than this one.
                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                    playingIcon = (ImageView) v;
                    TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
                    player.addListener(ttsListener);
                    String audioUrl = WordUtils.buildWordAudioUrl(simple.word, simple.word, 0);
                    player.playUrlAllowOffline(audioUrl);
                }
            });
        }

        String meanText = joinMeanings(model.means).toString();

        if (!TextUtils.isEmpty(highlightContent) && !TextUtils.isEmpty(meanText)) {

            List<String> contents = new ArrayList<>();
            contents.add(highlightContent);
            // Match positions come back as start/end pairs. When none are found, the meanings are shown
            // without highlighting.
            List<android.util.Pair<Integer, Integer>> words = TextSpanUtils.findIndexesWithRegex(meanText, contents, "[?*？]");
            if (CollectionUtils.isEmpty(words)) {
                tvTranslation.setText(meanText);
            } else {
                int color = ResourceUtils.getColor(R.color.color_7d62e3);
                TextSpanUtils.highlightPositions(tvTranslation, words, meanText, color);
            }
        } else {
            tvTranslation.setText(meanText);
        }
    }

    /**
     * Substring test over every string in a group, including the leading character value.
     * String.contains throws on a null argument, so highlightContent must be non-null here.
     */
    public final boolean containsHighlight(List<String> meaning) {
        for (String str : meaning) {
            if (str.contains(highlightContent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Groups senses by character in a LinkedHashMap; each list holds the character first and then
     * its meanings. For example, (n., 树), (v., 吃), (n., 果) gives {n.: [n., 树, 果], v.: [v., 吃]}. A
     * null or empty list returns an empty builder.
     */
    public final StringBuilder joinMeanings(List<DictionaryResult.Sense> means) {
        StringBuilder english = new StringBuilder();
        Map<String, List<String>> meansCn = new LinkedHashMap<>();
        if (!CollectionUtils.isEmpty(means)) {
            for (int i = 0; i < means.size(); i++) {
                DictionaryResult.Sense sense = means.get(i);
                String character = sense.character;
                if (meansCn.get(character) == null) {
                    List<String> meanList = new ArrayList<>();
                    meanList.add(sense.character);
                    meanList.add(sense.meaningCn);
                    meansCn.put(character, meanList);
                } else {
                    meansCn.get(character).add(sense.meaningCn);
                }
            }
            english = joinGroups(meansCn);
        }
        return english;
    }

    /**
     * Orders and joins the groups. A group's character is followed by a space and its first
     * meaning, later meanings are separated by full-width semicolons, and groups are separated by
     * a space. With highlightContent 果, {n.: [n., 树, 果], v.: [v., 吃]} becomes n. 果；树 v. 吃.
     */
    public final StringBuilder joinGroups(Map<String, List<String>> meansCn) {
        StringBuilder meanCn = new StringBuilder();
        ArrayList<List<String>> sourceMeanCns = new ArrayList<>();
        int hightLights = 0;
        for (Map.Entry<String, List<String>> entry : meansCn.entrySet()) {
            List<String> meaning = entry.getValue();
            if (containsHighlight(meaning)) {
                // Inserting at the running count puts matching groups first, in their original
                // order, ahead of all others.
                sourceMeanCns.add(hightLights, meaning);
                hightLights++;
            } else {
                sourceMeanCns.add(meaning);
            }
        }

        // 对数据进行重新排序
        ArrayList<List<String>> destMeanCns = new ArrayList<>();
        for (List<String> meanings : sourceMeanCns) {
            // 保证高亮词在前排
            moveHighlightedFirst(meanings);
            destMeanCns.add(moveHighlightedFirst(meanings));
        }

        if (!CollectionUtils.isEmpty(destMeanCns)) {
            for (List<String> meanings : destMeanCns) {
                // A space separates groups only once some text has been written, so nothing leads
                // the string.
                if (!TextUtils.isEmpty(meanCn.toString())) {
                    meanCn.append(" ");
                }
                for (int i = 0; i < meanings.size(); i++) {
                    if (i != 0 && i != 1) {
                        meanCn.append("；");
                    }
                    if (i == 1) {
                        meanCn.append(" ");
                    }
                    meanCn.append(meanings.get(i));
                }
            }
        }
        return meanCn;
    }

    /**
     * For lists longer than one, keeps element 0 in place and inserts matching strings at
     * consecutive slots from 1, in their original order, appending the rest. For [n., 树, 果] and 果,
     * the result is [n., 果, 树]. The index <= size check keeps add in bounds: if element 0 itself
     * matches, the list is still empty, so it is appended.
     */
    public final List<String> moveHighlightedFirst(List<String> meaning) {
        List<String> meanCn = new ArrayList<>();
        int index = 0;
        if (!CollectionUtils.isEmpty(meaning) && meaning.size() > 1) {
            index = 1;
        }
        for (String str : meaning) {
            if (str.contains(highlightContent) && index <= meanCn.size()) {
                meanCn.add(index, str);
                index++;
            } else {
                meanCn.add(str);
            }
        }
        return meanCn;
    }

    public void setHighlightContent(String highlightContent) {
        this.highlightContent = highlightContent;
    }
}
