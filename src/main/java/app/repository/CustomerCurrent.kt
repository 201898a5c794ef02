package app.repository

import eu.obvano.data.model.Customer

/** The customer of the current login (this repository's customer), from the one-minute cache while it is fresh. */
suspend fun CustomerRepository.findWithCurrentId(): Customer = loadCustomer()
