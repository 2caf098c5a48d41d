/*
 * Declares an empty class with no fields or methods.
 */
package com.zenritec.recite.ui.learnnew.review.repository

class ReviewRepository {}
