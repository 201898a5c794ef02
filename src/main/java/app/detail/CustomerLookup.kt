/*
 * Loads the current customer through the customer repository's loadCustomer extension, with one
 * call per invoke.
 */
package app.detail

import app.repository.loadCustomer

class CustomerLookup constructor(
  private val repositories: app.detail.AppRepositories
) {
  suspend operator fun invoke() = repositories.customerRepository.loadCustomer()
}
