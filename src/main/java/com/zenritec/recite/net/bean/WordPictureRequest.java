/*
 * Builds a picture test request for a list of words with cmd 1600 and sub 1; the words go into the
 * protobuf message through setReq before build().
 */
package com.zenritec.recite.net.bean;

import com.google.protobuf.Message;
import com.network.social.net.proto.TestWordProtos;

import java.util.List;
import java.util.Map;

public class WordPictureRequest extends BaseRequest {
    public WordPictureRequest(int cmd, int subCmd) {
        super(cmd, subCmd);
    }

    private Message generateMessage(List<String> words) {
        TestWordProtos.WordPicTestReq.Builder builder = TestWordProtos.WordPicTestReq.newBuilder();
        // Protobuf's addAll throws NullPointerException for a null list or a null element.
        builder.addAllWords(words);
        return builder.build();
    }

    public static Map<String, Object> newInstance(List<String> words) {
        WordPictureRequest request = new WordPictureRequest(1600, 1);
        request.setReq(request.generateMessage(words));
        return request.build();
    }
}
