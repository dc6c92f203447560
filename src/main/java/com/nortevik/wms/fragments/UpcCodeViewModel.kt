/*
 * Declares an empty ViewModel with no state or methods.
 */
package com.nortevik.wms.fragments

import androidx.lifecycle.ViewModel

class UpcCodeViewModel : ViewModel()
