/*
 * Models the mnemonic data for a word as a list of Info entries, each holding a word, a book id
 * and Mnemonic items. A Mnemonic wraps a Detail that may carry a video, associations, picture
 * examples and a triangle group of root/affix, imagery and story content. Getters shield callers
 * from null by returning empty strings or empty read-only lists. getPicture converts picture
 * examples into the Translation model.
 */
package com.zenritec.recite.ui.learn.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenritec.recite.db.bean.Translation;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MnemonicContent implements Serializable {
    public static final long serialVersionUID = -2617115608712928643L;

    /**
     * The three top-level getters below read only element 0; further entries are not read by this
     * class.
     */
    public List<Info> word_list_mnemonics_contents;

    /**
     * 单词记忆法
     */
    public List<Mnemonic> getMnemonicList() {
        // A null or empty list gives a null info, which in turn yields an empty list. The result
        // is a read-only view, so callers cannot add or remove items, but changes made through
        // info.mnemonics_contents still show through.
        Info info = word_list_mnemonics_contents != null && !word_list_mnemonics_contents.isEmpty() ? word_list_mnemonics_contents.get(0) : null;
        return info == null || info.mnemonics_contents == null ? Collections.<Mnemonic>emptyList() : Collections.unmodifiableList(info.mnemonics_contents);
    }

    /**
     * 所属单词
     */
    public String getWord() {
        Info info = word_list_mnemonics_contents != null && !word_list_mnemonics_contents.isEmpty() ? word_list_mnemonics_contents.get(0) : null;
        // Surrounding whitespace is trimmed; a null info or empty word gives "". A word made only
        // of spaces passes isEmpty and still trims to "".
        return info != null && !TextUtils.isEmpty(info.words) ? info.words.trim() : "";
    }

    /**
     * 所属词书
     */
    public String bookID() {
        Info info = word_list_mnemonics_contents != null && !word_list_mnemonics_contents.isEmpty() ? word_list_mnemonics_contents.get(0) : null;
        // Uses the same first-entry lookup and trim fallback as getWord, applied to dicbook_id.
        return info != null && !TextUtils.isEmpty(info.dicbook_id) ? info.dicbook_id.trim() : "";
    }

    public class Info implements Serializable {
        public static final long serialVersionUID = 2797294274874068741L;
        public String words;
        public String dicbook_id;
        public List<Mnemonic> mnemonics_contents;//记忆法类型
    }

    /**
     * One mnemonic entry. Every accessor reads through contents, which may be null, and then
     * yields null or an empty list.
     */
    public class Mnemonic implements Serializable {
        public static final long serialVersionUID = 5559437038722380967L;

        public Detail contents;

        public Video getVideo() {
            return contents != null ? contents.video_contents : null;
        }

        /**
         * Builds a fresh LinkedList on every call, with one Translation per non-null
         * PictureExamples, copying the English and Chinese explanations and the picture URL. Null
         * entries in either list are skipped, and each Translation always gets a non-null examples
         * list, empty when the source has none. For example, two picture entries, one null and one
         * with three examples of which one is null, yield a single Translation holding two Example
         * objects.
         */
        public List<Translation> getPicture() {
            List<Translation> list = new LinkedList<>();
            if (contents != null && contents.picture_example_contents != null && !contents.picture_example_contents.isEmpty()) {
                for (PictureExamples pictureExamples : contents.picture_example_contents) {
                    if (pictureExamples != null) {
                        Translation translation = new Translation();
                        // Adding before filling the fields gives the same result as adding
                        // afterwards, because the list holds the reference to the same object.
                        list.add(translation);
                        translation.meaning_en = pictureExamples.en_explain;
                        translation.meaning_cn = pictureExamples.cn_explain;
                        translation.pic_url = pictureExamples.pic_url;
                        List<Translation.Example> exampleList = new LinkedList<>();
                        if (pictureExamples.examples != null && !pictureExamples.examples.isEmpty()) {
                            for (ExamplesInfo examplesInfo : pictureExamples.examples) {
                                if (examplesInfo != null) {
                                    Translation.Example example = new Translation.Example();
                                    example.example_en = examplesInfo.en_example;
                                    example.example_cn = examplesInfo.cn_example;
                                    exampleList.add(example);
                                }
                            }
                        }
                        translation.examples = exampleList;
                    }
                }
            }
            return list;
        }

        public Associate getAssociate() {
            return contents != null ? contents.associate_contents : null;
        }

        @NonNull
        public TriangleMnemonics getTriangleMnemonic() {
            return contents != null && contents.triangle_contents != null ? contents.triangle_contents : null;
        }

        /**
         * True when at least one kind of content is present. getPicture builds its whole list just
         * to test emptiness, and a picture list holding only null entries counts as empty.
         */
        public boolean isValued() {
            return getVideo() != null || getAssociate() != null || !getPicture().isEmpty() || getTriangleMnemonic() != null;
        }
    }

    public class Detail implements Serializable {
        public static final long serialVersionUID = -3488426550634476714L;
        public Video video_contents;
        public Associate associate_contents;
        public List<PictureExamples> picture_example_contents;
        public TriangleMnemonics triangle_contents;
    }

    public class Video implements Serializable {
        public static final long serialVersionUID = 5428492378119627073L;
        public String video_url;
        public String video_duration;
        public String video_title;
        public String video_desc;
        public String video_cover;
        public String video_author;
        public String video_size;

        public String getVideo_url() {
            // Only the URL getter substitutes "" for null; the other Video getters return the raw
            // fields, which may be null.
            return video_url == null ? "" : video_url;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public String getVideo_title() {
            return video_title;
        }

        public String getVideo_desc() {
            return video_desc;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public String getVideo_author() {
            return video_author;
        }

        public String getVideo_size() {
            return video_size;
        }
    }

    public class Associate implements Serializable {
        public static final long serialVersionUID = -1561094114170570015L;
        public String homophonic;//谐音
        public String morphology;//形似

        public String getHomophonic() {
            return homophonic;
        }

        public String getMorphology() {
            return morphology;
        }
    }

    /**
     * Static, like ExamplesInfo and unlike the other nested classes, so it can be created without
     * an enclosing MnemonicContent instance.
     */
    public static class PictureExamples implements Serializable {
        public static final long serialVersionUID = 5747258035438998561L;
        public String en_explain;
        public String cn_explain;
        public String pic_url;
        public List<ExamplesInfo> examples;
    }

    public static class ExamplesInfo implements Serializable {
        public static final long serialVersionUID = 8401259096935066874L;
        public String en_example;
        public String cn_example;
    }

    /**
     * Groups root/affix data with lists of imagery and funny stories. The list getters return
     * read-only views, or empty lists when a field is null.
     */
    public class TriangleMnemonics implements Serializable {

        public CalroVik word_root_affix_contents;

        public CalroVik getCalroVik() {
            return word_root_affix_contents;
        }

        public List<ImaginalMemory> imaginal_memory_contents;

        public List<ImaginalMemory> getImaginalMemory() {
            return imaginal_memory_contents != null ? Collections.unmodifiableList(imaginal_memory_contents) : Collections.<ImaginalMemory>emptyList();
        }

        public List<FunnyStory> funny_story_contents;

        public List<FunnyStory> getFunnyStoryList() {
            return funny_story_contents != null ? Collections.unmodifiableList(funny_story_contents) : Collections.<FunnyStory>emptyList();
        }
    }

    /**
     * Stores origin story, prefix, suffix and root as string lists, of which the getters expose
     * only the first element.
     */
    public class CalroVik implements Serializable {
        public static final long serialVersionUID = -184725036347348096L;
        public List<String> origin_word_story;
        public List<String> prefix;
        public List<String> suffix;
        public List<String> word_root;

        /**
         * A null list (NullPointerException) or an empty one (IndexOutOfBoundsException) is caught
         * and mapped to "". A null first element is returned as null.
         */
        public String getOrigin_word_story() {
            try {
                return origin_word_story.get(0);
            } catch (Exception e) {
                return "";
            }
        }

        public String getPrefix() {
            try {
                return prefix.get(0);
            } catch (Exception e) {
                return "";
            }
        }

        public String getSuffix() {
            try {
                return suffix.get(0);
            } catch (Exception e) {
                return "";
            }
        }

        public String getWord_root() {
            try {
                return word_root.get(0);
            } catch (Exception e) {
                return "";
            }
        }
    }

    public class ImaginalMemory implements Serializable {
        public static final long serialVersionUID = 6997370517978970567L;
        public String imaginal_content;

        public String getImaginalContent() {
            return imaginal_content;
        }
    }

    public class FunnyStory implements Serializable {
        public static final long serialVersionUID = 4929730630743676305L;
        public String funny_story;

        public String getFunnyStory() {
            return funny_story;
        }
    }
}
