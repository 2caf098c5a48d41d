/*
 * An empty Fragment subclass with no layout, state or behavior.
 */
package com.zenritec.recite.ui.learn.sujika

import androidx.fragment.app.Fragment

class DerivativesFragment : Fragment() {
}
