/*
 * Gson-mapped response holding a list of face-to-face units and the id of the current learning
 * unit. Each ResponseFaceToFace has its course, lesson, part and unit ids, its position and type
 * numbers, and a Content. Each Content has avatar, nickname and video strings plus a list of
 * Items, and each Item is a text line with keywords and a time point. All four classes are plain
 * beans marked @Keep, so shrinking keeps the field names that Gson reads by reflection.
 */
package com.zenritec.recite.course.facetoface.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.course.question.entity.followup.KeyWord;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if every nested type it reaches, including
 * KeyWord, is Serializable too.
 */
@Keep
public class BaseFaceToFaceResponse implements Serializable {
    /**
     * The JSON key units fills this field; without the annotation Gson would look for
     * faceResponse. The field is null when the key is absent.
     */
    @SerializedName("units")
    private List<ResponseFaceToFace> faceResponse;
    /**
     * This is a boxed Long, so it stays null rather than 0 when the response omits it.
     */
    private Long currentLearnUnitId;

    public Long getCurrentLearnUnitId() {
        return currentLearnUnitId;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this response.
     */
    public List<ResponseFaceToFace> getFaceResponse() {
        return faceResponse;
    }

    public void setCurrentLearnUnitId(Long currentLearnUnitId) {
        this.currentLearnUnitId = currentLearnUnitId;
    }

    public void setFaceResponse(List<ResponseFaceToFace> faceResponse) {
        this.faceResponse = faceResponse;
    }

    /**
     * One entry of the units list.
     */
    @Keep
    public static class ResponseFaceToFace implements Serializable {
        /**
         * The id fields are boxed Longs and can be null, while the int fields below become 0 when
         * their keys are missing.
         */
        private Long courseId;
        private Long lessonId;
        private Long partId;
        private int serialNo;
        private int totalNum;
        /**
         * unitType is a raw int code, and this class defines no constants for it.
         */
        private int unitType;
        private Long unitId;
        private Content content;

        public Content getContent() {
            return content;
        }

        public Long getCourseId() {
            return courseId;
        }

        public Long getLessonId() {
            return lessonId;
        }

        public Long getPartId() {
            return partId;
        }

        public int getSerialNo() {
            return serialNo;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public Long getUnitId() {
            return unitId;
        }

        public int getUnitType() {
            return unitType;
        }

        public void setContent(Content content) {
            this.content = content;
        }

        public void setCourseId(Long courseId) {
            this.courseId = courseId;
        }

        public void setLessonId(Long lessonId) {
            this.lessonId = lessonId;
        }

        public void setPartId(Long partId) {
            this.partId = partId;
        }

        public void setSerialNo(int serialNo) {
            this.serialNo = serialNo;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setUnitId(Long unitId) {
            this.unitId = unitId;
        }

        public void setUnitType(int unitType) {
            this.unitType = unitType;
        }

        /**
         * Video duration and size are kept as Strings, as received, so any arithmetic on them
         * needs parsing first.
         */
        @Keep
        public static class Content implements Serializable {
            private String avatar;
            private String nickname;
            /**
             * Null when the JSON has no items key, so callers must check it before iterating.
             */
            private List<Items> items;
            private String videoBgImage;
            private String videoDuration;
            private String videoName;
            private String videoSize;
            private String videoUrl;

            public String getAvatar() {
                return avatar;
            }

            public List<Items> getItems() {
                return items;
            }

            public String getNickname() {
                return nickname;
            }

            public String getVideoBgImage() {
                return videoBgImage;
            }

            public String getVideoDuration() {
                return videoDuration;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoSize() {
                return videoSize;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setItems(List<Items> items) {
                this.items = items;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setVideoBgImage(String videoBgImage) {
                this.videoBgImage = videoBgImage;
            }

            public void setVideoDuration(String videoDuration) {
                this.videoDuration = videoDuration;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public void setVideoSize(String videoSize) {
                this.videoSize = videoSize;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            /**
             * One content line holding cnText, enText, an example, a note, keywords and a time
             * point.
             */
            @Keep
            public static class Items implements Serializable {
                private String cnText;
                private String enText;
                private String example;
                /**
                 * Serializing an Items instance requires KeyWord to be Serializable as well.
                 */
                private List<KeyWord> keywords;
                private String note;
                /**
                 * A boxed Long that is null when missing. Its unit is not stated in this class.
                 */
                private Long timePoint;

                public String getCnText() {
                    return cnText;
                }

                public String getEnText() {
                    return enText;
                }

                public String getExample() {
                    return example;
                }

                public List<KeyWord> getKeywords() {
                    return keywords;
                }

                public String getNote() {
                    return note;
                }

                public Long getTimePoint() {
                    return timePoint;
                }

                public void setCnText(String cnText) {
                    this.cnText = cnText;
                }

                public void setEnText(String enText) {
                    this.enText = enText;
                }

                public void setExample(String example) {
                    this.example = example;
                }

                public void setKeywords(List<KeyWord> keywords) {
                    this.keywords = keywords;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public void setTimePoint(Long timePoint) {
                    this.timePoint = timePoint;
                }
            }
        }
    }
}
