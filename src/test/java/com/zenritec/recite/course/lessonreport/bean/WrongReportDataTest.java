/*
 * Round-trips a WrongReportData holding one overview item and one group to strengthen through Java
 * object serialization in memory. It then reads one field back from each, so the test fails if the
 * report, or any object it reaches, cannot be written and read, including the question list inside
 * the group.
 */
package com.zenritec.recite.course.lessonreport.bean;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

import org.junit.Test;

import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse;

/** The wrong-question report, passed whole between screens. */
public class WrongReportDataTest {

    /** A report with an overview item and a group to strengthen comes back whole from serialization. */
    @Test
    public void aReportWithItemsSurvivesSerialization() throws Exception {
        WrongReportData.AnswerOverviewItem item = new WrongReportData.AnswerOverviewItem();
        item.setSerialNo(3);
        WrongQuestionResultGroup group = new WrongQuestionResultGroup();
        group.setLessonName("Lesson 1");
        // An empty Question is enough here, because it only has to be serializable for the write
        // to succeed.
        group.setUnits(Collections.singletonList(new BaseQuestionResponse.Question()));
        WrongReportData report = new WrongReportData();
        report.setTitle("Review");
        report.setAnswerOverview(Collections.singletonList(item));
        report.setEnhanceList(Collections.singletonList(group));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // writeObject throws NotSerializableException if any object reachable from the report
            // does not implement Serializable.
            out.writeObject(report);
        }
        WrongReportData back;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            back = (WrongReportData) in.readObject();
        }
        assertEquals(3, back.getAnswerOverview().get(0).getSerialNo());
        assertEquals("Lesson 1", back.getEnhanceList().get(0).getLessonName());
    }
}
