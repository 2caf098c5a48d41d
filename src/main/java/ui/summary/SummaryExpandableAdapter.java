/*
 * Feeds an expandable list with up to three groups built from one WordExplanation: example
 * sentences, dubbing dialogue lines and original sentences. setSummary stores the context and
 * calls bindSummary, which copies the three lists, rebuilds groupTypes, creates the shared touch
 * listener once and picks the right-hand role. All group and child lookups go through groupTypes
 * to reach the matching list. Each child row is inflated once and reused through a holder kept in
 * its tag; its English text is highlighted for the word and its forms and wired to a listener that
 * opens a word lookup. setSummary must run before any view is requested, since inflation and the
 * listener both use the context.
 */
package ui.summary;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.recite.event.PageType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model2.DubbingSentence;
import app.model2.ExampleSentence;
import app.model2.OriginalSentence;
import app.model2.WordExplanation;

import app.text2.TextSpanUtils;

import org.jetbrains.annotations.NotNull;

import app.learn2.WordSearchHelper;

public class SummaryExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Group type codes stored in groupTypes; getChildType maps them to view types 0, 1 and 2 in
     * the same order.
     */
    public static final int GROUP_EXAMPLE = 0;
    public static final int GROUP_DUBBING = 1;
    public static final int GROUP_ORIGINAL = 2;

    public Context context;
    public WordExplanation summary;
    /**
     * Maps group position to type, rebuilt by bindSummary in the order example, dubbing, original
     * with empty lists left out. Example: no examples but both other lists filled gives [1, 2], so
     * group 0 is the dialogue group.
     */
    public List<Integer> groupTypes = new ArrayList<>();
    public List<ExampleSentence> examples;
    public List<DubbingSentence> dubbingSentences;
    public List<OriginalSentence> originals;
    public WMTextListener selectionListener;
    public WordSearchHelper textPopupHelper;

    /**
     * Role whose lines are drawn on the right side of the dialogue rows; set by bindSummary from
     * getSingleRoleName.
     */
    public String currentRoleName;

    /**
     * Returns the first role name that differs from the first non-empty one, or "" when all match
     * or the list is empty. Example: roles A, A, B, A return "B". A null or empty role after the
     * first name also differs, so it is returned as it stands.
     */
    public final String getSingleRoleName() {
        String roleName = "";
        if (dubbingSentences != null && dubbingSentences.size() > 0) {
            String first = "";
            for (DubbingSentence dubbingSentence : dubbingSentences) {
                String sentenceRole = dubbingSentence.getSentence_role_name();
                if (TextUtils.isEmpty(first)) {
                    first = sentenceRole;
                }
                if (TextUtils.equals(first, sentenceRole)) {
                    continue;
                }
                roleName = sentenceRole;
                break;
            }
        }
        return roleName;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the group's type first; childPosition then indexes only that type's list.
        int type = groupTypes.get(groupPosition);
        switch (type) {
            case GROUP_EXAMPLE:
                return examples.get(childPosition);
            case GROUP_DUBBING:
                return dubbingSentences.get(childPosition);
            case GROUP_ORIGINAL:
                return originals.get(childPosition);
            default:
                return null;
        }
    }

    /**
     * Given a row's tag, returns its English TextView: the example text, the visible dialogue side
     * with left checked first, or the original sentence; any other tag or missing view gives null.
     */
    public View getTagView(Object tag) {
        if (tag == null) {
            return null;
        }
        if (tag instanceof UsageHolder) {
            UsageHolder holder = (UsageHolder) tag;
            if (holder.exampleEn != null) {
                return holder.exampleEn;
            }
        } else if (tag instanceof DialogueHolder) {
            DialogueHolder holder = (DialogueHolder) tag;
            if (holder.englishLeft != null) {
                if (holder.englishLeft.getVisibility() == View.VISIBLE) {
                    return holder.englishLeft;
                }
            }
            if (holder.englishRight != null) {
                if (holder.englishRight.getVisibility() == View.VISIBLE) {
                    return holder.englishRight;
                }
            }
        } else if (tag instanceof OriginalHolder) {
            OriginalHolder holder = (OriginalHolder) tag;
            if (holder.sentenceText != null) {
                return holder.sentenceText;
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids repeat across groups because only the child position is used; hasStableIds reports
        // false to match.
        return childPosition;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // View types must stay below getChildTypeCount and match the holder class, because the
        // create methods cast a reused convertView's tag to that holder.
        int type = groupTypes.get(groupPosition);
        if (type == GROUP_DUBBING) {
            return 1;
        } else if (type == GROUP_ORIGINAL) {
            return 2;
        }
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int type = groupTypes.get(groupPosition);
        switch (type) {
            case GROUP_EXAMPLE:
                return createExampleView(childPosition, isLastChild, convertView, parent);
            case GROUP_DUBBING:
                return createDialogueView(childPosition, isLastChild, convertView, parent);
            case GROUP_ORIGINAL:
                return createOriginalView(childPosition, isLastChild, convertView, parent);
            default:
                // groupTypes only receives the three constants in bindSummary, so this branch is a
                // fallback that hands back the reused view untouched.
                return convertView;
        }
    }

    @Override
    public int getChildTypeCount() {
        return 3;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int num = 0;
        // Guards the case where no summary has been bound yet. Past this check the list is
        // non-null, because its type is only added when that list is non-empty.
        if (groupTypes != null && groupTypes.size() > 0) {
            int type = groupTypes.get(groupPosition);
            switch (type) {
                case GROUP_EXAMPLE:
                    num = examples.size();
                    break;
                case GROUP_DUBBING:
                    num = dubbingSentences.size();
                    break;
                case GROUP_ORIGINAL:
                    num = originals.size();
                    break;
            }
        }
        return num;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the whole list backing the group, not a single item.
        int type = groupTypes.get(groupPosition);
        switch (type) {
            case GROUP_EXAMPLE:
                return examples;
            case GROUP_DUBBING:
                return dubbingSentences;
            case GROUP_ORIGINAL:
                return originals;
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        // Applies the same non-empty tests as bindSummary, so the count equals groupTypes.size()
        // as long as the three lists change only through bindSummary.
        int num = 0;
        if (dubbingSentences != null && dubbingSentences.size() > 0) {
            num++;
        }
        if (examples != null && examples.size() > 0) {
            num++;
        }

        if (originals != null && originals.size() > 0) {
            num++;
        }
        return num;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Inflates and caches the title view only for a new row; reused rows read the holder back
        // from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_video_summary, parent, false);
            holder = new GroupHolder();
            holder.groupName = convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Chooses a fixed title per group type; an unknown type leaves the title empty.
        int type = groupTypes.get(groupPosition);
        String typeName = "";
        switch (type) {
            case GROUP_EXAMPLE:
                typeName = "使用方法";
                break;
            case GROUP_DUBBING:
                typeName = "剧本对话";
                break;
            case GROUP_ORIGINAL:
                typeName = "真题例句";
                break;
        }
        holder.groupName.setText(typeName);
        return convertView;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // All group headers share one layout, so a single group view type suffices.
        return 0;
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class GroupHolder {
        public TextView groupName;
    }

    /**
     * Fills both text lines of an example row, or blanks them when the entry is null. Highlighting
     * and the touch listener are applied only when the English text is non-empty.
     */
    public final View createExampleView(final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        UsageHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_video_summary_usage, parent, false);
            holder = new UsageHolder();
            holder.exampleEn = convertView.findViewById(R.id.tv_useage);
            holder.exampleCn = convertView.findViewById(R.id.tv_useage_cn);
            convertView.setTag(holder);
        } else {
            holder = (UsageHolder) convertView.getTag();
        }
        final ExampleSentence example = examples.get(childPosition);
        if (example != null) {
            holder.exampleCn.setText(example.getExample_cn());
            holder.exampleEn.setText(example.getExample_en());
        } else {
            holder.exampleCn.setText("");
            holder.exampleEn.setText("");
        }
        if (example != null) {
            if (!TextUtils.isEmpty(example.getExample_en())) {
                final SpannableStringBuilder text = new SpannableStringBuilder(example.getExample_en());
                Set<String> wordSet = buildWordSet(summary);
                TextSpanUtils.setHighlightTextDefault(holder.exampleEn, text, wordSet);
                holder.exampleEn.setOnTouchListener(selectionListener);
            }
        }
        return convertView;
    }

    /**
     * Collects the headword and its listed forms into a set used for highlighting, so duplicates
     * collapse. Example: word "run" with forms ["runs", "ran", "runs"] gives {run, runs, ran}. The
     * summary must be non-null.
     */
    public final Set<String> buildWordSet(final WordExplanation summary) {
        List<String> wordForms = summary.getWord_transforms();
        List<String> strings = new ArrayList<>();
        strings.add(summary.getWord());
        if (!CollectionUtils.isEmpty(wordForms)) {
            strings.addAll(wordForms);
        }
        Set<String> wordSet = new HashSet<String>(strings);
        return wordSet;
    }

    public final View createOriginalView(int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OriginalHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_video_summary_origianl_example, parent, false);
            holder = new OriginalHolder();
            holder.sentenceText = convertView.findViewById(R.id.tv_sentence);
            holder.spaceView = convertView.findViewById(R.id.v_space);
            convertView.setTag(holder);
        } else {
            holder = (OriginalHolder) convertView.getTag();
        }
        OriginalSentence original = originals.get(childPosition);
        if (original != null) {
            // Joins context and suffix with a space, treating null as empty. Example: context "He
            // ran" and suffix null give "He ran ", and both null give " ", which the trim check
            // below skips.
            String text = (original.getOriginal_context() == null ? "" : original.getOriginal_context())
                    + " " + (original.getOriginal_suffix() == null ? "" : original.getOriginal_suffix());
            holder.sentenceText.setText(text);
            if (!TextUtils.isEmpty(text.trim())) {
                final SpannableStringBuilder string = new SpannableStringBuilder(text);
                Set<String> wordSet = buildWordSet(summary);
                TextSpanUtils.setHighlightTextDefault(holder.sentenceText, string, wordSet);
                holder.sentenceText.setOnTouchListener(selectionListener);
            }
        } else {
            holder.sentenceText.setText("");
        }
        // The spacer shows only under the last child, which adds a gap at the end of the group.
        if (isLastChild) {
            holder.spaceView.setVisibility(View.VISIBLE);
        } else {
            holder.spaceView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Shows one dialogue line on the left or the right by toggling the two side layouts, then
     * fills that side's role, English and Chinese text. The entry is read without a null check, so
     * list entries must be non-null.
     */
    public final View createDialogueView(int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DialogueHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_video_summary_dialogue, parent, false);
            holder = new DialogueHolder();
            holder.layoutLeft = convertView.findViewById(R.id.layout_left);
            holder.layoutRight = convertView.findViewById(R.id.layout_right);
            holder.roleLeft = convertView.findViewById(R.id.role_1);
            holder.roleRight = convertView.findViewById(R.id.role_2);
            holder.cnLeft = convertView.findViewById(R.id.tv_cn_l);
            holder.cnRight = convertView.findViewById(R.id.tv_cn_r);
            holder.englishLeft = convertView.findViewById(R.id.tv_english_l);
            holder.englishRight = convertView.findViewById(R.id.tv_english_r);

            convertView.setTag(holder);
        } else {
            holder = (DialogueHolder) convertView.getTag();
        }
        DubbingSentence dubbingSentence = dubbingSentences.get(childPosition);
        String sentenceRole = dubbingSentence.getSentence_role_name();
        // Without a role name, lines alternate by position: even positions go left, odd positions
        // go right.
        if (TextUtils.isEmpty(sentenceRole)) {
            if (childPosition % 2 == 0) {
                holder.layoutLeft.setVisibility(View.VISIBLE);
                holder.layoutRight.setVisibility(View.GONE);
                holder.roleLeft.setText(dubbingSentence.getSentence_role_name());
                holder.englishLeft.setText(dubbingSentence.getSentence_script());
                holder.cnLeft.setText(dubbingSentence.getSentence_cn());
                if (dubbingSentence.getSentence_script() != null) {
                    final SpannableStringBuilder text = new SpannableStringBuilder(dubbingSentence.getSentence_script());
                    Set<String> wordSet = buildWordSet(summary);
                    TextSpanUtils.setHighlightTextDefault(holder.englishLeft, text, wordSet);
                    holder.englishLeft.setOnTouchListener(selectionListener);
                }
            } else {
                holder.layoutLeft.setVisibility(View.GONE);
                holder.layoutRight.setVisibility(View.VISIBLE);
                holder.roleRight.setText(dubbingSentence.getSentence_role_name());
                holder.englishRight.setText(dubbingSentence.getSentence_script());
                holder.cnRight.setText(dubbingSentence.getSentence_cn());
                if (dubbingSentence.getSentence_script() != null) {
                    final SpannableStringBuilder text = new SpannableStringBuilder(dubbingSentence.getSentence_script());
                    Set<String> wordSet = buildWordSet(summary);
                    TextSpanUtils.setHighlightTextDefault(holder.englishRight, text, wordSet);
                    holder.englishRight.setOnTouchListener(selectionListener);
                }
            }
        } else {
            // With role names, lines of currentRoleName go right and every other role goes left.
            // Example: roles A, A, B, A make B the right-hand role, so only the third line is on
            // the right.
            if (!sentenceRole.equals(currentRoleName)) {
                holder.layoutLeft.setVisibility(View.VISIBLE);
                holder.layoutRight.setVisibility(View.GONE);
                holder.roleLeft.setText(dubbingSentence.getSentence_role_name());
                holder.englishLeft.setText(dubbingSentence.getSentence_script());
                holder.cnLeft.setText(dubbingSentence.getSentence_cn());
                if (dubbingSentence.getSentence_script() != null) {
                    final SpannableStringBuilder text = new SpannableStringBuilder(dubbingSentence.getSentence_script());
                    Set<String> wordSet = buildWordSet(summary);
                    TextSpanUtils.setHighlightTextDefault(holder.englishLeft, text, wordSet);
                    holder.englishLeft.setOnTouchListener(selectionListener);
                }
            } else {
                holder.layoutLeft.setVisibility(View.GONE);
                holder.layoutRight.setVisibility(View.VISIBLE);
                holder.roleRight.setText(dubbingSentence.getSentence_role_name());
                holder.englishRight.setText(dubbingSentence.getSentence_script());
                holder.cnRight.setText(dubbingSentence.getSentence_cn());
                if (dubbingSentence.getSentence_script() != null) {
                    final SpannableStringBuilder text = new SpannableStringBuilder(dubbingSentence.getSentence_script());
                    Set<String> wordSet = buildWordSet(summary);
                    TextSpanUtils.setHighlightTextDefault(holder.englishRight, text, wordSet);
                    holder.englishRight.setOnTouchListener(selectionListener);
                }
            }
        }
        // Asks for a new layout pass after the sides have been switched on this possibly reused
        // row.
        convertView.requestLayout();
        return convertView;
    }

    /**
     * The context must be a BaseActivity for the cast below. A click on a highlighted word passes
     * the TextView, the word, the span tag and its bounds to the lookup helper, tagged with the
     * learn page code.
     */
    public final void initSelectionListener() {
        textPopupHelper = new WordSearchHelper((BaseActivity) context, null);
        selectionListener = new WMTextListener(new WMTextListener.SpanClickListener() {
            @Override
            public void onSpanClick(View widget, CharSequence word, int start, int end, int currentSpanTag, Rect boundingRect) {
                if (textPopupHelper != null) {
                    textPopupHelper.lookup((TextView) widget, word, currentSpanTag, boundingRect, PageType.PAGE_LEARN.code);
                }
            }
        });
    }

    /**
     * The context is stored before bindSummary runs, because bindSummary may call
     * initSelectionListener, which uses the context.
     */
    public void setSummary(@NotNull Context context, WordExplanation summary) {
        this.context = context;
        this.summary = summary;
        bindSummary(summary);
    }

    public final void bindSummary(WordExplanation summary) {
        // A null summary returns at once and keeps whatever lists and groups were bound before.
        if (summary == null) {
            return;
        }
        this.examples = summary.getExamples();
        this.dubbingSentences = summary.getDubbing_sentences();
        this.originals = summary.getOriginals();
        // Cleared before rebuilding so group positions from an earlier summary do not remain.
        groupTypes.clear();
        if (examples != null && examples.size() > 0) {
            groupTypes.add(GROUP_EXAMPLE);
        }
        if (dubbingSentences != null && dubbingSentences.size() > 0) {
            groupTypes.add(GROUP_DUBBING);
        }
        if (originals != null && originals.size() > 0) {
            groupTypes.add(GROUP_ORIGINAL);
        }

        // The listener and lookup helper are created once and shared by all rows across later
        // bindings.
        if (selectionListener == null) {
            initSelectionListener();
        }

        // Computed after the dubbing list is replaced, so the right-hand role always comes from
        // the current summary.
        currentRoleName = getSingleRoleName();
    }

    /**
     * Caches the English and Chinese views of an example row; the English view is the one returned
     * by getTagView.
     */
    public class UsageHolder {
        public TextView exampleEn;
        public TextView exampleCn;
    }

    /**
     * Caches the sentence view and the trailing spacer of an original-sentence row.
     */
    public class OriginalHolder {
        public TextView sentenceText;
        public View spaceView;
    }

    /**
     * Caches both sides of a dialogue row; only one side layout is visible at a time.
     */
    public class DialogueHolder {
        public ViewGroup layoutLeft;
        public ViewGroup layoutRight;
        public TextView roleLeft;
        public TextView roleRight;
        public TextView cnLeft;
        public TextView cnRight;
        public TextView englishLeft;
        public TextView englishRight;
    }
}
