/*
 * Declares ItemPickTicketAdapterNew as a class with no constructor parameters, body or members.
 */
package com.nortevik.wms.adapter.pickTicket

class ItemPickTicketAdapterNew
