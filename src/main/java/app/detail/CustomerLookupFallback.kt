/*
 * Also delegates to the customer repository's loadCustomer, and each invoke makes a fresh call.
 */
package app.detail

import app.repository.loadCustomer

class CustomerLookupFallback constructor(
  private val repositories: app.detail.AppRepositories
) {
  suspend operator fun invoke() = repositories.customerRepository.loadCustomer()
}
