/*
 * Response that carries its parent's plan version list and adds no fields.
 */
package com.zenritec.recite.net.bean;

public class AddWordResponse extends BasePlanVersionResponse {
}
