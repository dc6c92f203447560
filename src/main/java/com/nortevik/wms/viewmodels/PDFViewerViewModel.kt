/*
 * An empty ViewModel subclass that declares no fields or methods.
 */
package com.nortevik.wms.viewmodels

import androidx.lifecycle.ViewModel

class PDFViewerViewModel : ViewModel() {
}
