/*
 * Keeps an API key store, an identity and an HTTP client derived from the shared one. Its
 * companion exposes a fixed list of first names that needs no network access.
 */
package app.gemini

import app.settings2.SecureApiKeyStore
import java.util.concurrent.TimeUnit
import yb.Identity

class FirstNameProvider(
    @JvmField val apiKeyStore: SecureApiKeyStore,
    @JvmField val identity: Identity,
) {
    /**
     * Built from the shared client with a 15-second setting applied through its builder, so the
     * shared client itself is left unchanged.
     */
    @JvmField val client = HttpClientHolder.getHttpClient().newBuilder()
        .callTimeout(15, TimeUnit.SECONDS)
        .build()

    /**
     * Splitting on runs of whitespace gives one entry per name; because the text has no leading or
     * trailing whitespace, the list holds no empty strings.
     */
    companion object {
        /** Local list of common first names. */
        val firstNames = (
            "Aakash Aarav Abhay Abhinav Advait Ajay Akhil Alok Aman Amar " +
            "Amit Amol Anay Aniket Anirudh Ankit Ansh Anuj Arnav Arun " +
            "Ashwin Atharv Atul Avinash Ayush Bharat Bhaskar Bhavesh Chetan Chirag " +
            "Daksh Darshan Deepak Devansh Dhruv Dinesh Divyansh Eklavya Girish Gopal " +
            "Hardik Harsh Hemant Himanshu Hitesh Indrajit Jatin Jayant Kailash Kamal " +
            "Kartik Karan Kaushal Keshav Kiran Krish Kunal Lakshya Lalit Lokesh " +
            "Madhav Mahesh Mayank Mihir Mohan Mohit Mukesh Nakul Naman Naveen " +
            "Neeraj Nikhil Nilesh Nitin Om Pankaj Parth Pavan Piyush Pranav " +
            "Prateek Praveen Raghav Rahul Rajat Rajeev Rakesh Ramesh Ranveer Ravi " +
            "Rishabh Ritesh Sachin Sameer Sandeep Sanjay Saurabh Shantanu Shreyas Shubham " +
            "Sumit Sunil Suraj Tanmay Tarun Tejas Uday Ujjwal Utkarsh Vaibhav " +
            "Vedant Vijay Vinay Vineet Vishal Vivek Yatin Yogesh"
        ).split(Regex("\\s+"))
    }
}
