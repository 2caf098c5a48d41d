/*
 * Response for a meaning-card image, holding a picture record and a user record. Each record
 * carries a picId, a word, an id and up and down counts.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

public class MeaningCardImgResponse extends BaseResponse {


    public PicBean pic;
    public UserBean user;

    public static class  PicBean{
        public String picId;
        public String word;
        public int id;
        public int up;
        public int down;

    }

    /**
     * Same fields as PicBean, plus uid.
     */
    public static class  UserBean{
        public String picId;
        public String word;
        public int id;
        public int up;
        public int down;
        public String uid;

    }

}
