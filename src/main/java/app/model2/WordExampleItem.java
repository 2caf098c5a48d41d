/*
 * Represents one word example as a list item, holding English and Chinese text, source strings, a
 * type code, a play state, a thumb flag and an id. translateExampleToSelect builds an item from an
 * ExampleSentence2, getLabelText turns a type code into a localized label, and getItemType reports
 * a constant view type to the multi-item adapter interface.
 */
package app.model2;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.recite.model.ExampleSentence2;

import java.io.Serializable;

public class WordExampleItem implements Serializable, MultiItemEntity {

    public static final int TYPE_PIC = -1;
    public static final int TYPE_SHORT = 1;
    public static final int TYPE_REAL = 2;
    public static final int TYPE_DIC = 3;
    public static final int TYPE_CHOICE = 4;
    public static final int TYPE_SCENE = 6;
    public static final int TYPE_VIDEO = 5;
    public int example_type;//explain at the top
    public String example_en;
    public String example_cn;
    public String example_source;
    public String sentence_source;
    public int playState = 0;
    public int thumbAlready;
    public String exampleId;
    public static final int TYPE_FRIEND = 100000;

    /**
     * Returns null for null input rather than an empty item. It copies the type, English label
     * text, Chinese text, origin (into sentence_source), thumb state and id; example_source and
     * playState keep their defaults of null and 0.
     */
    public static WordExampleItem translateExampleToSelect(ExampleSentence2 wordExample) {
        if (wordExample == null) {
            return null;
        }
        WordExampleItem example = new WordExampleItem();
        example.example_type = wordExample.getType();
        example.example_en = wordExample.getExampleEnLabel();
        example.example_cn = wordExample.getExampleCn();
        example.example_type = wordExample.getType();
        example.sentence_source = wordExample.getOrigin();
        example.thumbAlready = wordExample.getThumbAlready();
        example.exampleId = wordExample.getExampleId();
        return example;
    }

    /**
     * Only types 6, 4, 1 and 2 have labels; TYPE_PIC, TYPE_DIC, TYPE_VIDEO, TYPE_FRIEND and
     * unknown codes return an empty string.
     */
    public static String getLabelText(int type) {
        String labelText = "";
        switch (type) {
            case TYPE_SCENE:
                labelText = ResourceUtils.getString2(R.string.useful_sentence);
                break;
            case TYPE_CHOICE:
                labelText = ResourceUtils.getString2(R.string.choice_example);
                break;
            case TYPE_SHORT:
                labelText = ResourceUtils.getString2(R.string.short_example);
                break;
            case TYPE_REAL:
                labelText = ResourceUtils.getString2(R.string.real_example);
                break;
            default:
                //noop
        }
        return labelText;
    }

    @Override
    public int getItemType() {
        // Always 1 whatever example_type holds, so every instance is given the same view type.
        return 1;
    }
}
