/*
 * Holds the filter and sort state for an item inquiry list and applies it to lists of items. The
 * setter methods change the shared objectFilterSort. filterList then narrows items by text or
 * scanned code and, if asked, by due-date range, category and stock status. sortList orders a list
 * by the selected type and mode. The category test only matches items whose group appears in
 * categoryAll, so that list must be filled before filtering by category. Label methods turn sort
 * and stock choices into resource strings, and two flags are read once from AppMgr.
 */
package com.nortevik.wms.viewmodels

import android.content.Context

import androidx.lifecycle.ViewModel

import com.nortevik.wms.R
import com.nortevik.wms.model.Struct_Category
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.utils.DateConvert
import com.nortevik.wms.utils.calculateDifferenceDay
import com.nortevik.wms.MainLogic.AppMgr

import java.util.Calendar
import java.util.Date

class ItemInquiryViewModel : ViewModel() {
    
    // Objeto de filtro y ordenamiento
    data class ObjectFilterSort(
        var sortTypeSelected: SortType = SortType.NONE,
        var sortModeSelected: SortMode = SortMode.ASC,
        var dueDateStart: String = "",
        var dueDateEnd: String = "",
        var categorySelected: Struct_Category? = null,
        var stockStatus: StockStatus = StockStatus.ALL
    )
    
    enum class SortMode { ASC, DESC }
    
    enum class SortType {
        NONE, CODE, NAME, STOCK, DUE_DATE, LOCATION
    }
    
    enum class StockStatus {
        ALL, OUT_OF_STOCK, LOWER_STOCK, IN_STOCK
    }
    
    // Propiedades del ViewModel
    val objectFilterSort = ObjectFilterSort()
    /**
     * Every category known to the screen, searched by containsCategoryChild; while it is empty,
     * any specific-category filter rejects every item.
     */
    var categoryAll = arrayListOf<Struct_Category>()
    
    /**
     * By Kotlin's lazy, the config is read on first access and cached for the ViewModel's
     * lifetime, so later changes to the config are not seen.
     */
    val wisShowPrice: Boolean by lazy {
        AppMgr.isConfigActive("WISShowPrice", true)
    }
    
    val permissionItemInquiryUpdate: Boolean by lazy {
        AppMgr.hasPermission("Item Inquiry:Update")
    }
    
    // Configuración de filtros
    fun setFilterExpirationDate() {
        // The end bound is the last day of next month, keeping the current time of day. On 15
        // March, adding a month gives 15 April, then the day becomes 30, so the end is 30 April.
        // On 31 January, Calendar clamps to February's end first.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 1)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        
        val dateNow = Date()
        val datePlusOneMonth = calendar.time
        
        objectFilterSort.dueDateStart = DateConvert.dateToStringWithFormat(dateNow, "yyyy-MM-dd'T'HH:mm:ss")
        objectFilterSort.dueDateEnd = DateConvert.dateToStringWithFormat(datePlusOneMonth, "yyyy-MM-dd'T'HH:mm:ss")
        // Also forces an ascending due-date sort, so the nearest dates in the range come first.
        objectFilterSort.sortTypeSelected = SortType.DUE_DATE
        objectFilterSort.sortModeSelected = SortMode.ASC
    }
    
    fun setFilterStockStatus(stockStatus: StockStatus) {
        objectFilterSort.stockStatus = stockStatus
    }

    /**
     * Resets only the filters; the sort type and mode stay as they are.
     */
    fun clearObjectFilter() {
        objectFilterSort.dueDateStart = ""
        objectFilterSort.dueDateEnd = ""
        objectFilterSort.categorySelected = null
        objectFilterSort.stockStatus = StockStatus.ALL
    }
    
    // Lógica de filtrado
    fun filterList(
        items: ArrayList<Struct_Item>,
        query: String,
        isFromScanner: Boolean,
        applyFilters: Boolean
    ): ArrayList<Struct_Item> {
        
        // Only code and name matching use the lowercased text; upcCodes is checked with the raw
        // query, so that match is case-sensitive.
        val search = query.lowercase()
        
        // Scanner input matches only on upcCodes. For typed input, an empty query keeps every
        // item.
        val listSearchByText = items.filter { item ->
            if (isFromScanner) {
                item.upcCodes?.contains(query) ?: false
            } else {
                search.isEmpty() ||
                (item.itemCode ?: "").lowercase().contains(search) ||
                (item.itemName ?: "").lowercase().contains(search) ||
                (item.upcCodes?.contains(query) ?: false)
            }
        } as ArrayList<Struct_Item>
        
        var listFiltered = listSearchByText
        
        if (applyFilters) {
            // A null date from parsing, as with a cleared filter, switches off that bound of the
            // range.
            val dueDateStart = DateConvert.stringToDateWithFormat(objectFilterSort.dueDateStart, "yyyy-MM-dd'T'HH:mm:ss", null)
            val dueDateEnd = DateConvert.stringToDateWithFormat(objectFilterSort.dueDateEnd, "yyyy-MM-dd'T'HH:mm:ss", null)
            
            // Both bounds become day counts, which are compared inclusively with
            // item.dayExpirationDate. For example, counts 0 and 45 keep items whose value is
            // between 0 and 45.
            val numDaysStart = dueDateStart?.calculateDifferenceDay() ?: 0L
            val numDaysEnd = dueDateEnd?.calculateDifferenceDay() ?: 0L
            
            val catSelected = objectFilterSort.categorySelected
            // No selected category, or one named "All", switches off the category test.
            val isCategoryAll = catSelected == null || catSelected.nameCategory == "All"
            
            listFiltered = listSearchByText.filter { item ->
                val anularDueDate = (dueDateStart == null || numDaysStart <= item.dayExpirationDate) &&
                                   (dueDateEnd == null || numDaysEnd >= item.dayExpirationDate)
                
                val anularCategory = isCategoryAll || 
                                   containsCategoryChild(catSelected?.orgChartPathLabel, item.itemGroupId)
                
                // With reOrderLevel 10: qty 0 or below is out of stock, qty 5 or 10 is lower
                // stock, and qty 11 is in stock.
                val anularStockStatus = when (objectFilterSort.stockStatus) {
                    StockStatus.ALL -> true
                    StockStatus.OUT_OF_STOCK -> item.qtyOnHand <= 0
                    StockStatus.LOWER_STOCK -> item.qtyOnHand > 0 && item.qtyOnHand <= item.reOrderLevel
                    StockStatus.IN_STOCK -> item.qtyOnHand > 0 && item.qtyOnHand > item.reOrderLevel
                }
                
                anularDueDate && anularCategory && anularStockStatus
            } as ArrayList<Struct_Item>
        }
        
        return listFiltered
    }
    
    /**
     * For every type except DUE_DATE, the given list is sorted and reversed in place, and that
     * same instance is returned. DUE_DATE builds and returns a new list. NONE with DESC just
     * reverses the incoming order.
     */
    fun sortList(items: ArrayList<Struct_Item>): ArrayList<Struct_Item> {
        var sortedList = items
        
        when (objectFilterSort.sortTypeSelected) {
            SortType.NAME -> {
                if (items.size > 1) {
                    items.sortBy { it.itemName ?: "" }
                }
            }
            SortType.CODE -> {
                if (items.size > 1) {
                    items.sortBy { it.itemCode ?: "" }
                }
            }
            SortType.LOCATION -> {
                if (items.size > 1) {
                    items.sortBy { it.locationCode ?: "" }
                }
            }
            SortType.STOCK -> {
                if (items.size > 1) {
                    items.sortBy { it.qtyOnHand }
                }
            }
            SortType.DUE_DATE -> {
                // Items whose dayExpirationDate equals 9999 are split off, sorted by itemCode and
                // always appended after the dated items, whatever the sort mode.
                val listHasDueDate = items.filter { it.dayExpirationDate != 9999 }
                val listNoDueDate = items.filter { it.dayExpirationDate == 9999 }
                
                val finalListHasDueDate = if (listHasDueDate.size > 1) {
                    ArrayList(listHasDueDate.sortedBy { it.dayExpirationDate })
                } else {
                    ArrayList(listHasDueDate)
                }
                
                val finalListNoDueDate = if (listNoDueDate.size > 1) {
                    ArrayList(listNoDueDate.sortedBy { it.itemCode })
                } else {
                    ArrayList(listNoDueDate)
                }
                
                // Only the dated part is reversed. Days [3, 10] plus 9999-items A and B give 10,
                // 3, A, B.
                if (objectFilterSort.sortModeSelected == SortMode.DESC) {
                    val listWithDueDateDesc = ArrayList(finalListHasDueDate.reversed())
                    return ArrayList(listWithDueDateDesc + finalListNoDueDate)
                } else {
                    return ArrayList(finalListHasDueDate + finalListNoDueDate)
                }
            }
            SortType.NONE -> {
                // Sin ordenamiento específico
            }
        }
        
        // Aplicar orden DESC si es necesario para tipos que no sean DUE_DATE
        if (objectFilterSort.sortModeSelected == SortMode.DESC && 
            objectFilterSort.sortTypeSelected != SortType.DUE_DATE) {
            // Because the list was sorted ascending first, reversing it yields the descending
            // order; items with equal keys also end up in reversed order.
            sortedList.reverse()
        }
        
        return sortedList
    }
    
    /**
     * Returns true if some category has the item's group id and a path label starting with the
     * selected path, so descendants of the selected category also match. A null parent matches any
     * category with that id.
     */
    fun containsCategoryChild(parentCategory: String?, childCategoryId: Int): Boolean {
        for (item in categoryAll) {
            if (childCategoryId == item.getcItemGroupId() &&
                item.orgChartPathLabel.startsWith(parentCategory ?: "")) {
                return true
            }
        }
        return false
    }
    
    // Función para determinar el ordenamiento actual
    @JvmOverloads
    fun setSortType(newSortType: SortType, newSortMode: SortMode? = null) {
        // An explicit mode wins. Otherwise, selecting the current non-NONE type again toggles the
        // mode, and any other type resets it to ASC. For example, NAME ASC followed by
        // setSortType(NAME) gives NAME DESC, and then setSortType(CODE) gives CODE ASC.
        when {
            newSortMode != null -> {
                objectFilterSort.sortModeSelected = newSortMode
            }
            objectFilterSort.sortTypeSelected == newSortType && newSortType != SortType.NONE -> {
                objectFilterSort.sortModeSelected = when (objectFilterSort.sortModeSelected) {
                    SortMode.ASC -> SortMode.DESC
                    SortMode.DESC -> SortMode.ASC
                }
            }
            else -> {
                objectFilterSort.sortModeSelected = SortMode.ASC
            }
        }
        objectFilterSort.sortTypeSelected = newSortType
    }
    
    fun getLabelSortText(sortType: SortType, context: Context): String {
        val stringRes = when (sortType) {
            SortType.NAME -> R.string.name
            SortType.CODE -> R.string.code
            SortType.LOCATION -> R.string.location
            SortType.STOCK -> R.string.inStock
            SortType.DUE_DATE -> R.string.nextExpDate
            SortType.NONE -> R.string.defaultStr
        }
        
        var text = context.getString(stringRes)
        // Only the currently selected, non-NONE type gets its mode appended as the enum name, "
        // (ASC)" or " (DESC)".
        if (sortType == objectFilterSort.sortTypeSelected && sortType != SortType.NONE) {
            text += " (${objectFilterSort.sortModeSelected})"
        }
        return text
    }
    
    fun getLabelStockStatusText(stockStatus: StockStatus, context: Context): String {
        // IN_STOCK uses the same resource as the STOCK sort label.
        val stringRes = when (stockStatus) {
            StockStatus.ALL -> R.string.all
            StockStatus.OUT_OF_STOCK -> R.string.outOfStock
            StockStatus.LOWER_STOCK -> R.string.lowerStock
            StockStatus.IN_STOCK -> R.string.inStock
        }
        return context.getString(stringRes)
    }
}
