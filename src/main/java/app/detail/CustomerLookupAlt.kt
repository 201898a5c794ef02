/*
 * Loads the customer through the same repository call as CustomerLookup, adding no logic of its
 * own.
 */
package app.detail

import app.repository.loadCustomer

class CustomerLookupAlt constructor(
  private val repositories: app.detail.AppRepositories
) {
  suspend operator fun invoke() = repositories.customerRepository.loadCustomer()
}
