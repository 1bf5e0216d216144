package co.uk.dormefen.networkv4.globaldatas.twofactor
