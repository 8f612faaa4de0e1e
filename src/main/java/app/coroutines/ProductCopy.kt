package app.coroutines

import app.model.Product

/**
 * A copy of the product with the given name, description and expiry date; the other fields stay.
 */
fun Product.copy(name: String = this.name, description: String? = this.description, expiryDate: Long = this.expiryDate) =
    Product(id, name, description, category, expiryDate, isExpired, status)
