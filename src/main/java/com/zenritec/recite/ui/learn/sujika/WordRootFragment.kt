/*
 * An empty Fragment subclass with no view or behaviour of its own.
 */
package com.zenritec.recite.ui.learn.sujika

import androidx.fragment.app.Fragment

class WordRootFragment : Fragment()
