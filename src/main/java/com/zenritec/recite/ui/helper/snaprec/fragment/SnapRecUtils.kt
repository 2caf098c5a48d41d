/*
 * Declares an empty class that has no members, state or behavior.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

class SnapRecUtils
