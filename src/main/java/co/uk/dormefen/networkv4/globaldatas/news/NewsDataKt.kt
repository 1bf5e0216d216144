/*
 * Holds sample HTML link markup for news content; the JvmName annotation fixes the generated Java
 * class name as NewsDataKt.
 */
@file:JvmName("NewsDataKt")

package co.uk.dormefen.networkv4.globaldatas.news

/**
 * One paragraph of anchors, each labelled with the kind of target it covers: offer and category
 * pages, full- and mini-browser sites, and mailto links with and without a subject.
 */
private const val TEST_TEXT = """<p> <a href='https://offers.example/offerdetails.php?cid=423'>Company - Sample Store [MAIN]</a><br> <a href='https://offers.example/offerdetails.php?cid=9706'>Company - Sample Mobile [PARTNER]</a><br> <a href='https://offers.example/offers.php?cat=true&type=12'>Category - Sports &amp; Leisure</a><br> <a href='https://shop.example/'>Full-Browser (possibly) - shop.example</a><br> <a href='https://offers.example/'>Mini-Browser - offers.example</a><br> <a href='https://partner.example/'>Mini-Browser - partner.example</a><br> <a href='https://apple.com/'>Mini-Browser - apple.com</a><br> <a href='https://google.com/'>Mini-Browser - google.com</a><br> <a href='mailto:someone@mail.example'>Email - without subject</a><br> <a href='mailto:someone@mail.example?subject=Test'>Email - WITH subject</a><br> </p>"""
