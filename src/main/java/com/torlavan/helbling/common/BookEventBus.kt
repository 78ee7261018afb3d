package com.torlavan.helbling.common

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter

/**
 * The BookEventBus can be used to inform all relevant components about
 * changes on a book model object in the database.
 */
object BookEventBus {

	sealed class Event(val bookId: String) {
		class Updated(bookId: String) : Event(bookId)
		class Deleted(bookId: String) : Event(bookId)
		class Deactivated(bookId: String) : Event(bookId)
	}

	/**
	 * Capacity 1, so offer never suspends: if a subscriber still holds an unread event it returns
	 * false and drops the event. Events sent while nobody collects are lost.
	 */
	private val bookInvalidatedEvent = BroadcastChannel<Event>(1)

	fun forBook(bookId: String): Flow<Event> {
		// Each call opens its own subscription, filtered to one book id.
		return bookInvalidatedEvent.asFlow().filter { e -> e.bookId == bookId }
	}

	// EVENTS:

	fun onBookUpdated(bookId: String) {
		bookInvalidatedEvent.offer(Event.Updated(bookId))
	}

	fun onBookDeactivated(bookId: String) {
		bookInvalidatedEvent.offer(Event.Deactivated(bookId))
	}

	fun onBookDeleted(bookId: String) {
		bookInvalidatedEvent.offer(Event.Deleted(bookId))
	}
}
