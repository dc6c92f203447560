package com.nortevik.wms.model
